/*
 * Writes an audit log processing configuration as a JSON object with the two enum fields "schema"
 * and "format". Each enum is emitted as its string value through .value. The descriptors are
 * rebuilt on each call and mirror the keys the matching deserializer reads.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AuditLogProcessingConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAuditLogProcessingConfigurationDocument(serializer: Serializer, input: AuditLogProcessingConfiguration) {
    val SCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("schema"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SCHEMA_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
    }
    // Fields are written in call order, schema first and then format.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(SCHEMA_DESCRIPTOR, input.schema.value)
        field(FORMAT_DESCRIPTOR, input.format.value)
    }
}
