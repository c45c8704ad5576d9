/*
 * Writes an Oauth2Credential as a struct with two string fields, clientId and clientSecret,
 * through the serializer it extends.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.Oauth2Credential
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Serializer.serializeOauth2CredentialDocument(input: Oauth2Credential) {
    val CLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientId"))
    val CLIENTSECRET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientSecret"))
    // The object descriptor lists both field descriptors for beginStruct, and the same descriptor
    // instances are passed to field() below, which ties each value to its JSON name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTID_DESCRIPTOR)
        field(CLIENTSECRET_DESCRIPTOR)
    }
    beginStruct(OBJ_DESCRIPTOR)
        .apply {
            field(CLIENTID_DESCRIPTOR, input.clientId)
            field(CLIENTSECRET_DESCRIPTOR, input.clientSecret)
        }
        .endStruct()
}
