/*
 * Builds the JSON body of an UpdateIngestionDestination request. The identifiers travel in the
 * URL, so destinationConfiguration is the only member written here.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.UpdateIngestionDestinationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateIngestionDestinationOperationBody(context: ExecutionContext, input: UpdateIngestionDestinationRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESTINATIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONCONFIGURATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null destinationConfiguration is left out of the object rather than written as null. A
        // set one is handed to serializeDestinationConfigurationDocument, which writes its value
        // under that key.
        input.destinationConfiguration?.let { field(DESTINATIONCONFIGURATION_DESCRIPTOR, it, ::serializeDestinationConfigurationDocument) }
    }

    return serializer.toByteArray()
}
