/*
 * Writes a StartUserAccessTasksRequest as a JSON object to form the request body, using
 * descriptors that are shared across calls.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

private val APPBUNDLEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appBundleIdentifier"))

private val EMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("email"))

/**
 * The object descriptor lists both fields. It and the two field descriptors are created once and
 * reused by every serialization.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(APPBUNDLEIDENTIFIER_DESCRIPTOR)
    field(EMAIL_DESCRIPTOR)
}

internal fun serializeStartUserAccessTasksOperationBody(context: ExecutionContext, input: StartUserAccessTasksRequest): ByteArray  {
    val serializer = JsonSerializer()
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null; with only
        // appBundleIdentifier set to "x", the body is {"appBundleIdentifier":"x"}.
        input.appBundleIdentifier?.let { field(APPBUNDLEIDENTIFIER_DESCRIPTOR, it) }
        input.email?.let { field(EMAIL_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
