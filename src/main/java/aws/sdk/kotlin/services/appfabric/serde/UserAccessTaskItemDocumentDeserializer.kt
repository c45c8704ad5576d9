/*
 * Reads one user-access task object into a UserAccessTaskItem with the same index-dispatch loop as
 * the result item: four known keys, unknown keys skipped, the loop ending at the object's end,
 * then correctErrors before build.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.UserAccessTaskItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUserAccessTaskItemDocument(deserializer: Deserializer): UserAccessTaskItem {
    val builder = UserAccessTaskItem.Builder()
    val APP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("app"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("error"))
    val TASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskId"))
    val TENANTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tenantId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APP_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(TASKID_DESCRIPTOR)
        field(TENANTID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APP_DESCRIPTOR.index -> builder.app = deserializeString()
                // The JSON key here is error, not taskError, yet it holds the same document type.
                // deserializeTaskErrorDocument reads it from the shared deserializer, so parsing
                // continues after the nested object.
                ERROR_DESCRIPTOR.index -> builder.error = deserializeTaskErrorDocument(deserializer)
                TASKID_DESCRIPTOR.index -> builder.taskId = deserializeString()
                TENANTID_DESCRIPTOR.index -> builder.tenantId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
