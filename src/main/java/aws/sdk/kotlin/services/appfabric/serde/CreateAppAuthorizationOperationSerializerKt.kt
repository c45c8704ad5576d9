/*
 * Builds the JSON request body for creating an app authorization. A field descriptor is declared
 * for each request member and registered in one object descriptor, then each member present on the
 * request is written into a single JSON struct and the bytes are returned. Null members are left
 * out of the output, except clientToken, which is always written and falls back to a token from
 * the context's idempotency token provider. Credential, tag and tenant values are written by their
 * own document serializers.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationRequest
import aws.smithy.kotlin.runtime.client.getIdempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * The context is read only to reach the idempotency token provider; every other value comes from
 * input.
 */
internal fun serializeCreateAppAuthorizationOperationBody(context: ExecutionContext, input: CreateAppAuthorizationRequest): ByteArray {
        val serializer = JsonSerializer()
        // Each descriptor pairs a serial kind with its JSON key, and the same instances are
        // registered in OBJ_DESCRIPTOR and passed to the field calls when writing.
        val APP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("app"))
             val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authType"))
             val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
             val CREDENTIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("credential"))
             val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
             val TENANT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tenant"))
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
                                                    // authType is an enum, so its value string is
                                                    // written instead of the enum object itself.
                                                    input.authType?.let { field(AUTHTYPE_DESCRIPTOR, it.value) }
                                                    // Without a caller-supplied token, a fresh idempotency token is generated
                                                    if(input.clientToken != null) field(CLIENTTOKEN_DESCRIPTOR, input.clientToken) else field(CLIENTTOKEN_DESCRIPTOR, context.getIdempotencyTokenProvider().generateToken())
                                                    // The credential is written as a nested JSON object
                                                    // by passing serializeCredentialDocument as the
                                                    // serializer for that field.
                                                    input.credential?.let { field(CREDENTIAL_DESCRIPTOR, it, ::serializeCredentialDocument) }
                                                    // A null tags list writes no key, while an empty
                                                    // list writes "tags" as an empty JSON array.
                                                    input.tags?.let {
                                                                listField(TAGS_DESCRIPTOR) {
                                                                        for(el in it) {
                                                                                                    // Each tag is wrapped with asSdkSerializable, so
                                                                                                    // serializeTagDocument writes it as a nested object,
                                                                                                    // keeping the list's order.
                                                                                                    serializeSdkSerializable(asSdkSerializable(el, ::serializeTagDocument))
                                                                                                }
                                                                    }
                                                }
                                                    input.tenant?.let { field(TENANT_DESCRIPTOR, it, ::serializeTenantDocument) }
        }
        // The bytes are taken after the serializeStruct block has closed, so they hold the
        // complete JSON object.
        return serializer.toByteArray()
    }
