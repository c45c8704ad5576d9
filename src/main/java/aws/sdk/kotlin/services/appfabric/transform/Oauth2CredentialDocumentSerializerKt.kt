/*
 * Writes an Oauth2Credential as a JSON object with clientId and clientSecret string members, using
 * descriptors that are built anew on each call.
 */
@file:JvmName("Oauth2CredentialDocumentSerializerKt")

package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.Oauth2Credential
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOauth2CredentialDocument(serializer: Serializer, input: Oauth2Credential) {
    val CLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientId"))
    val CLIENTSECRET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientSecret"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTID_DESCRIPTOR)
        field(CLIENTSECRET_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out entirely rather than written as JSON null, so a credential
        // with only clientId set yields an object with just that key.
        input.clientId?.let { field(CLIENTID_DESCRIPTOR, it) }
        input.clientSecret?.let { field(CLIENTSECRET_DESCRIPTOR, it) }
    }
}
