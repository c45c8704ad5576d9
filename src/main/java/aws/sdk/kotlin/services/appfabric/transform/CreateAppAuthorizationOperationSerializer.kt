/*
 * Turns a CreateAppAuthorizationRequest into a JSON request body as bytes. A descriptor is
 * declared for each JSON member and grouped into an object descriptor. A single JSON object is
 * then written in which null members are left out, except the client token, which is always
 * written. Credential, tenant and each tag are nested objects handed to
 * serializeCredentialDocument, serializeTenantDocument and serializeTagDocument.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateAppAuthorizationOperationBody(context: ExecutionContext, input: CreateAppAuthorizationRequest): ByteArray {
    val serializer = JsonSerializer()

    val APP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("app"))
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authType"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CREDENTIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("credential"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val TENANT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tenant"))

    // The object descriptor groups the six member descriptors that serializeStruct writes under.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APP_DESCRIPTOR)
        field(AUTHTYPE_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CREDENTIAL_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TENANT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.app?.let { field(APP_DESCRIPTOR, it) }
        // authType is an enum, so its wire string is taken from value rather than from the enum
        // itself.
        input.authType?.let { field(AUTHTYPE_DESCRIPTOR, it.value) }
        // Without a client token, a fresh idempotency token is generated
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        input.credential?.let { field(CREDENTIAL_DESCRIPTOR, it, ::serializeCredentialDocument) }
        // A null tags list omits the key, while an empty list still writes an empty JSON array;
        // each element is turned into a serializable through serializeTagDocument.
        input.tags?.let{
            listField(TAGS_DESCRIPTOR) {
                for (el in it) { serializeSdkSerializable(el.asSdkSerializable(::serializeTagDocument)) }
            }
        }
        input.tenant?.let { field(TENANT_DESCRIPTOR, it, ::serializeTenantDocument) }
    }

    // The bytes hold the whole JSON object accumulated by the serializer above.
    return serializer.toByteArray()
}
