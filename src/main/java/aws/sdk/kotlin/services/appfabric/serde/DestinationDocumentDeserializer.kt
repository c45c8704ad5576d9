/*
 * Reads the Destination union, whose members are "s3Bucket" and "firehoseStream". Each recognised
 * key replaces the result with the matching variant, built by that member's document reader on the
 * same deserializer. Unrecognised keys other than the ignored "__type" produce SdkUnknown. An
 * object that yields no member raises a DeserializationException.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.Destination
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDestinationDocument(deserializer: Deserializer): Destination {
    var result: Destination? = null
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3Bucket"))
    val FIREHOSESTREAM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("firehoseStream"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(S3BUCKET_DESCRIPTOR)
        field(FIREHOSESTREAM_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                S3BUCKET_DESCRIPTOR.index -> result = Destination.S3Bucket(deserializer.deserializeS3BucketDocument())
                // The last key read decides the result: {"s3Bucket":{...},"firehoseStream":{...}}
                // yields FirehoseStream. If an unknown key comes after them, the result is
                // SdkUnknown.
                FIREHOSESTREAM_DESCRIPTOR.index -> result = Destination.FirehoseStream(deserializer.deserializeFirehoseStreamDocument())
                null -> break@loop
                else -> {
                    result = Destination.SdkUnknown
                    skipValue()
                }
            }
        }
    }

    // Reached with null only when the object had no keys, or held only ignored ones.
    return result ?: throw DeserializationException("Deserialized union value unexpectedly null: Destination")
}
