/*
 * Writes an AuditLogDestinationConfiguration as a JSON object whose single destination member is
 * written by serializeDestinationDocument.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AuditLogDestinationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAuditLogDestinationConfigurationDocument(serializer: Serializer, input: AuditLogDestinationConfiguration) {
    val destinationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(destinationDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null destination is left out entirely rather than written as a JSON null, so the
        // object may be written empty.
        input.destination?.let { field(destinationDescriptor, it, ::serializeDestinationDocument) }
    }
}
