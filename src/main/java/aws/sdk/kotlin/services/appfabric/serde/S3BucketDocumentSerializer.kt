/*
 * Writes an S3Bucket as one JSON object with a bucketName member and an optional prefix member: it
 * declares both field descriptors and the object descriptor on each call, then emits the fields
 * inside one serializeStruct block.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.S3Bucket
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeS3BucketDocument(serializer: Serializer, input: S3Bucket) {
    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bucketName"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKETNAME_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(BUCKETNAME_DESCRIPTOR, input.bucketName)
        // The prefix is written only when it is non-null, so a null prefix leaves the key out of
        // the object instead of emitting a JSON null.
        input.prefix?.let { field(PREFIX_DESCRIPTOR, it) }
    }
}
