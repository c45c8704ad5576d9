/*
 * Writes the update request's credential and tenant members as a JSON object and returns the
 * bytes, passing each nested value to its own document serializer.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateAppAuthorizationOperationBody(context: ExecutionContext, input: UpdateAppAuthorizationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CREDENTIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("credential"))
    val TENANT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tenant"))
    // The descriptors are rebuilt on every call and give the JSON key of each member.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREDENTIAL_DESCRIPTOR)
        field(TENANT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the object instead of being written as null, so only the
        // members set on the request are sent.
        input.credential?.let { field(CREDENTIAL_DESCRIPTOR, it, ::serializeCredentialDocument) }
        input.tenant?.let { field(TENANT_DESCRIPTOR, it, ::serializeTenantDocument) }
    }

    return serializer.toByteArray()
}
