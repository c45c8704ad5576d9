/*
 * Reads the shorter IngestionSummary object, with four fields: app, arn, tenantId and the state
 * enum. The descriptor, loop and builder steps are the same as in the full Ingestion reader, but
 * timestamps and ingestion type are not read.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.IngestionState
import aws.sdk.kotlin.services.appfabric.model.IngestionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIngestionSummaryDocument(deserializer: Deserializer): IngestionSummary {
    val builder = IngestionSummary.Builder()
    val APP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("app"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("state"))
    val TENANTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tenantId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APP_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TENANTID_DESCRIPTOR)
    }

    // Keys defined only on the full Ingestion model, such as "createdAt", match no descriptor here
    // and are skipped. For example, {"app":"a","createdAt":...} sets only app.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APP_DESCRIPTOR.index -> builder.app = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The state string passes through IngestionState.fromValue, so its handling
                // matches the full Ingestion reader.
                STATE_DESCRIPTOR.index -> builder.state = IngestionState.fromValue(deserializeString())
                TENANTID_DESCRIPTOR.index -> builder.tenantId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Called once the whole object is consumed, so it acts on the final builder contents.
    builder.correctErrors()
    return builder.build()
}
