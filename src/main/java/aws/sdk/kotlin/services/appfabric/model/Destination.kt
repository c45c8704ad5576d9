/*
 * Holds one delivery target: an S3Bucket or FirehoseStream wrapper, or the SdkUnknown object when
 * neither applies.
 */
package aws.sdk.kotlin.services.appfabric.model

/** Where ingested data is delivered. */
public sealed class Destination {
    public data class S3Bucket(val value: aws.sdk.kotlin.services.appfabric.model.S3Bucket) : Destination()
    public data class FirehoseStream(val value: aws.sdk.kotlin.services.appfabric.model.FirehoseStream) : Destination()

    public object SdkUnknown : Destination()
}
