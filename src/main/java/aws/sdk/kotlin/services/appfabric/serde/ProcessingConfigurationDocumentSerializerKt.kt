/*
 * Writes a ProcessingConfiguration union as a struct holding one key named after its variant. The
 * AuditLog value is nested through serializeAuditLogProcessingConfigurationDocument.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ProcessingConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Serializer.serializeProcessingConfigurationDocument(input: ProcessingConfiguration) {
    val AUDITLOG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("auditLog"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUDITLOG_DESCRIPTOR)
    }

    beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // The when covers both variants. SdkUnknown cannot be written back, so serializing a
            // value that was read as unknown throws SerializationException inside apply, before
            // endStruct runs.
            when (input) {
                is ProcessingConfiguration.AuditLog -> field(AUDITLOG_DESCRIPTOR, input.value, ::serializeAuditLogProcessingConfigurationDocument)
                is ProcessingConfiguration.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
            }
        }
        .endStruct()
}
