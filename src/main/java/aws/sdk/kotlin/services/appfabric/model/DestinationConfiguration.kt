package aws.sdk.kotlin.services.appfabric.model

/** The delivery settings of an ingestion destination. */
public sealed class DestinationConfiguration {
    public data class AuditLog(val value: aws.sdk.kotlin.services.appfabric.model.AuditLogDestinationConfiguration) : DestinationConfiguration()

    public object SdkUnknown : DestinationConfiguration()
}
