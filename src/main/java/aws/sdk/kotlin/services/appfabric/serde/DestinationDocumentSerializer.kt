/*
 * Writes a Destination union value as a JSON object holding exactly one member, keyed "s3Bucket"
 * or "firehoseStream" according to the active variant. The nested value is passed to the matching
 * document serializer. Both descriptors are registered in OBJ_DESCRIPTOR, but only the active
 * variant's field is written.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.Destination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun Serializer.serializeDestinationDocument(input: Destination) {

    val FIREHOSESTREAM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("firehoseStream"))
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3Bucket"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIREHOSESTREAM_DESCRIPTOR)
        field(S3BUCKET_DESCRIPTOR)
    }
    serializeStruct(OBJ_DESCRIPTOR) {
        // The when covers the three Destination variants. SdkUnknown has no member this serializer
        // can name, so it throws SerializationException instead of writing a field.
        when (input) {
            is Destination.S3Bucket -> {
                field(S3BUCKET_DESCRIPTOR, input.value, ::serializeS3BucketDocument)
            }
            is Destination.FirehoseStream -> {
                field(FIREHOSESTREAM_DESCRIPTOR, input.value, ::serializeFirehoseStreamDocument)
            }
            is Destination.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
