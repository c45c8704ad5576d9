/*
 * Writes the DestinationConfiguration union as a JSON object with its single "auditLog" member,
 * delegating the member value to the audit log destination configuration serializer. SdkUnknown
 * cannot be written, because no member key or value is known for it.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.DestinationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDestinationConfigurationDocument(serializer: Serializer, input: DestinationConfiguration) {
    val AUDITLOG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("auditLog"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUDITLOG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The when must name every variant of the sealed type, so a new variant will not compile
        // until it gets a branch here.
        when (input) {
            is DestinationConfiguration.AuditLog -> field(AUDITLOG_DESCRIPTOR, input.value, ::serializeAuditLogDestinationConfigurationDocument)
            is DestinationConfiguration.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
