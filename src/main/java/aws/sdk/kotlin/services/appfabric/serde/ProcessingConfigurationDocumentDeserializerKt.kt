/*
 * Reads a ProcessingConfiguration union from a struct. An auditLog key gives the AuditLog variant,
 * built by the audit-log deserializer. Any other key gives SdkUnknown, and its value is skipped.
 * If no key is read, the function throws, so an empty object is rejected.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ProcessingConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeProcessingConfigurationDocument(): ProcessingConfiguration {
    var result: ProcessingConfiguration? = null
    val AUDITLOG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("auditLog"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // IgnoreKey marks a __type key for the deserializer to skip, so that key alone does not
        // set SdkUnknown.
        trait(IgnoreKey("__type"))
        field(AUDITLOG_DESCRIPTOR)
    }

    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each key overwrites result, so the last key read wins: for {"auditLog": {...}, "x":
            // 1} the result is SdkUnknown.
            when (findNextFieldIndex()) {
                AUDITLOG_DESCRIPTOR.index -> result = ProcessingConfiguration.AuditLog(deserializeAuditLogProcessingConfigurationDocument())
                null -> break@loop
                else -> {
                    result = ProcessingConfiguration.SdkUnknown
                    skipValue()
                }
            }
        }
    }

    return result ?: throw DeserializationException("Deserialized union value unexpectedly null: ProcessingConfiguration")
}
