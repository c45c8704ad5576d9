/*
 * Writes a FirehoseStream as a JSON object whose only member is "streamName". This is the key
 * deserializeFirehoseStreamDocument reads back. DestinationDocumentSerializer reaches this
 * function through its firehoseStream branch.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.FirehoseStream
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun Serializer.serializeFirehoseStreamDocument(input: FirehoseStream) {

    val STREAMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("streamName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STREAMNAME_DESCRIPTOR)
    }
    serializeStruct(OBJ_DESCRIPTOR) {
        field(STREAMNAME_DESCRIPTOR, input.streamName)
    }
}
