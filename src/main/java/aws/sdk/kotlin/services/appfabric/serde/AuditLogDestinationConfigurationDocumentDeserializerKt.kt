/*
 * Reads one AuditLogDestinationConfiguration JSON object. Its only member, destination, is a
 * nested object that is read by deserializeDestinationDocument. Any other member is skipped.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AuditLogDestinationConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAuditLogDestinationConfigurationDocument(deserializer: Deserializer): AuditLogDestinationConfiguration {
    val builder = AuditLogDestinationConfiguration.Builder()
    val destinationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(destinationDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // The outer deserializer is handed down so the nested read consumes the
                // destination's fields before this loop asks for the next field.
                destinationDescriptor.index -> builder.destination = deserializeDestinationDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build even when destination was absent.
    builder.correctErrors()
    return builder.build()
}
