/*
 * Encodes a BatchGetUserAccessTasksRequest as a JSON object holding appBundleIdentifier and
 * taskIdList. Field descriptors map each property to its JSON key and kind, and serializeStruct
 * writes the fields in the order they are visited.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBatchGetUserAccessTasksOperationBody(context: ExecutionContext, input: BatchGetUserAccessTasksRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPBUNDLEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appBundleIdentifier"))
    val TASKIDLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("taskIdList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPBUNDLEIDENTIFIER_DESCRIPTOR)
        field(TASKIDLIST_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped entirely rather than written as a JSON null.
        input.appBundleIdentifier?.let { field(APPBUNDLEIDENTIFIER_DESCRIPTOR, it) }
        // Each task ID is written as a JSON string in list order. An empty but non-null list still
        // produces an empty array, while a null list omits the key.
        input.taskIdList?.let {
            listField(TASKIDLIST_DESCRIPTOR) {
                for (item0 in it) {
                    serializeString(item0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
