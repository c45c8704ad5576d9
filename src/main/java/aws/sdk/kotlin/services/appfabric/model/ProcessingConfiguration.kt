/*
 * A union type that is either an AuditLog configuration wrapper or SdkUnknown, which carries no
 * value.
 */
package aws.sdk.kotlin.services.appfabric.model

/** How ingested data is processed. */
public sealed class ProcessingConfiguration {
    public data class AuditLog(val value: aws.sdk.kotlin.services.appfabric.model.AuditLogProcessingConfiguration) : ProcessingConfiguration()

    public object SdkUnknown : ProcessingConfiguration()
}
