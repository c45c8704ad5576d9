/*
 * Writes the Credential union as a JSON object holding exactly one member, "oauth2Credential" or
 * "apiKeyCredential". Each member's value is serialized through its own document serializer. The
 * when covers every variant of the sealed type, so adding a variant requires a new branch.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.Credential
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCredentialDocument(serializer: Serializer, input: Credential) {
    val OAUTH2CREDENTIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("oauth2Credential"))
    val APIKEYCREDENTIAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("apiKeyCredential"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OAUTH2CREDENTIAL_DESCRIPTOR)
        field(APIKEYCREDENTIAL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is Credential.Oauth2Credential -> field(OAUTH2CREDENTIAL_DESCRIPTOR, input.value, ::serializeOauth2CredentialDocument)
            is Credential.ApiKeyCredential -> field(APIKEYCREDENTIAL_DESCRIPTOR, input.value, ::serializeApiKeyCredentialDocument)
            is Credential.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
