/*
 * Reads the JSON object for an audit log processing configuration into an immutable model through
 * its builder. Field descriptors tie the JSON keys "schema" and "format" to field indexes, and the
 * loop asks the deserializer for the next index until the object ends. Each enum value is read as
 * a string and turned into its model type through fromValue.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AuditLogProcessingConfiguration
import aws.sdk.kotlin.services.appfabric.model.Format
import aws.sdk.kotlin.services.appfabric.model.Schema
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeAuditLogProcessingConfigurationDocument(): AuditLogProcessingConfiguration {
    val builder = AuditLogProcessingConfiguration.Builder()
    val SCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("schema"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SCHEMA_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
    }

    // The loop ends only when findNextFieldIndex returns null. Any index it returns that matches
    // neither descriptor is skipped, so unexpected keys are consumed and dropped. A key that
    // appears twice overwrites the first value; for example, two "format" entries leave the second
    // one in the builder.
    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SCHEMA_DESCRIPTOR.index -> builder.schema = Schema.fromValue(deserializeString())
                FORMAT_DESCRIPTOR.index -> builder.format = Format.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs only after every key has been consumed, so it sees the builder in its
    // final state, just before build().
    builder.correctErrors()
    return builder.build()
}
