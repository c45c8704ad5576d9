/*
 * Reads the DestinationConfiguration union from a JSON object. Each recognised "auditLog" key sets
 * the result to an AuditLog variant, and any other key sets SdkUnknown and skips its value. An
 * object that yields no member at all is rejected.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.DestinationConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDestinationConfigurationDocument(deserializer: Deserializer): DestinationConfiguration {
    var result: DestinationConfiguration? = null
    val AUDITLOG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("auditLog"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // The "__type" key is registered as ignored, so a type tag in the payload does not turn
        // the result into SdkUnknown.
        trait(IgnoreKey("__type"))
        field(AUDITLOG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each key reassigns result, so the last member read wins;
                // {"auditLog":{...},"x":1} ends as SdkUnknown.
                AUDITLOG_DESCRIPTOR.index -> result = DestinationConfiguration.AuditLog(deserializeAuditLogDestinationConfigurationDocument(deserializer))
                null -> break@loop
                else -> {
                    result = DestinationConfiguration.SdkUnknown
                    skipValue()
                }
            }
        }
    }

    // An empty object {} leaves result null and ends in a DeserializationException rather than a
    // null union.
    return result ?: throw DeserializationException("Deserialized union value unexpectedly null: DestinationConfiguration")
}
