/*
 * Reads a FirehoseStream JSON object into its builder, recognizing only the "streamName" key. The
 * loop asks for the next field index until it gets null at the end of the object.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.FirehoseStream
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeFirehoseStreamDocument(): FirehoseStream {
    val builder = FirehoseStream.Builder()

    val STREAMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("streamName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STREAMNAME_DESCRIPTOR)
    }

    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Any index other than streamName's, such as one for an unrecognized key, falls to
                // the else branch below and its value is skipped. Extra members therefore don't
                // stop the parse.
                STREAMNAME_DESCRIPTOR.index -> builder.streamName = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The builder's correctErrors runs before build, so a payload without streamName goes through
    // it first.
    builder.correctErrors()
    return builder.build()
}
