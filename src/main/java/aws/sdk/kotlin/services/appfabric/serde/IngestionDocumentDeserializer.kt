/*
 * Reads an Ingestion JSON object into its model through the builder. There are eight descriptors:
 * plain strings, two enums converted with fromValue, and two ISO 8601 timestamps read as instants.
 * The loop dispatches each field index to its setter until the object ends, and skips keys it does
 * not know.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.Ingestion
import aws.sdk.kotlin.services.appfabric.model.IngestionState
import aws.sdk.kotlin.services.appfabric.model.IngestionType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeIngestionDocument(deserializer: Deserializer): Ingestion {
    val builder = Ingestion.Builder()
    val APP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("app"))
    val APPBUNDLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appBundleArn"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val INGESTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ingestionType"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("state"))
    val TENANTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tenantId"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    // Each field is registered once, so findNextFieldIndex can report its index. A key with no
    // descriptor here goes to the skipValue branch and is never stored.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APP_DESCRIPTOR)
        field(APPBUNDLEARN_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(INGESTIONTYPE_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TENANTID_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APP_DESCRIPTOR.index -> builder.app = deserializeString()
                APPBUNDLEARN_DESCRIPTOR.index -> builder.appBundleArn = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are expected as ISO 8601 strings, not epoch numbers; createdAt and
                // updatedAt use the same format.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                INGESTIONTYPE_DESCRIPTOR.index -> builder.ingestionType = IngestionType.fromValue(deserializeString())
                STATE_DESCRIPTOR.index -> builder.state = IngestionState.fromValue(deserializeString())
                TENANTID_DESCRIPTOR.index -> builder.tenantId = deserializeString()
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                // null marks the end of the object. For {"arn":"a","extra":5}, arn is set to "a",
                // "extra" is skipped, and the loop then stops.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the JSON stay unset until correctErrors runs on the builder, which
    // happens here, after parsing and before build.
    builder.correctErrors()
    return builder.build()
}
