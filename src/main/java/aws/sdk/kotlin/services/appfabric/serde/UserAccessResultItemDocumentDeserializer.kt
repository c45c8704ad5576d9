/*
 * Reads one user-access result object into a UserAccessResultItem. Eight descriptors map JSON keys
 * to indices, the loop dispatches on the index findNextFieldIndex returns, and it stops when that
 * index is null at the end of the object, skipping unknown keys. A key absent from the object
 * leaves its builder member unset, and correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ResultStatus
import aws.sdk.kotlin.services.appfabric.model.UserAccessResultItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUserAccessResultItemDocument(deserializer: Deserializer): UserAccessResultItem {
    val builder = UserAccessResultItem.Builder()
    val APP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("app"))
    val EMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("email"))
    // resultStatus is declared as an enum but travels as a string, which ResultStatus.fromValue
    // converts. userStatus below stays a plain String.
    val RESULTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("resultStatus"))
    val TASKERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("taskError"))
    val TASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskId"))
    val TENANTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tenantId"))
    val USERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userId"))
    val USERSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("userStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APP_DESCRIPTOR)
        field(EMAIL_DESCRIPTOR)
        field(RESULTSTATUS_DESCRIPTOR)
        field(TASKERROR_DESCRIPTOR)
        field(TASKID_DESCRIPTOR)
        field(TENANTID_DESCRIPTOR)
        field(USERID_DESCRIPTOR)
        field(USERSTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APP_DESCRIPTOR.index -> builder.app = deserializeString()
                EMAIL_DESCRIPTOR.index -> builder.email = deserializeString()
                RESULTSTATUS_DESCRIPTOR.index -> builder.resultStatus = ResultStatus.fromValue(deserializeString())
                // deserializeTaskErrorDocument reads the nested taskError object from the same
                // deserializer, so the loop resumes at the key after it. The batch test expects an
                // unknown task id to come back this way, with its errorCode set, rather than as a
                // thrown exception.
                TASKERROR_DESCRIPTOR.index -> builder.taskError = deserializeTaskErrorDocument(deserializer)
                TASKID_DESCRIPTOR.index -> builder.taskId = deserializeString()
                TENANTID_DESCRIPTOR.index -> builder.tenantId = deserializeString()
                USERID_DESCRIPTOR.index -> builder.userId = deserializeString()
                USERSTATUS_DESCRIPTOR.index -> builder.userStatus = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
