/*
 * Reads an AppAuthorization from a deserializer positioned on a JSON object, mapping each of ten
 * named keys to a builder property. String keys are copied straight across. Enum keys are read as
 * strings and converted with each enum's fromValue. The two timestamps are parsed as ISO 8601. The
 * tenant key is read as a nested struct by deserializeTenantDocument on the same deserializer.
 * After the object ends, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppAuthorization
import aws.sdk.kotlin.services.appfabric.model.AppAuthorizationStatus
import aws.sdk.kotlin.services.appfabric.model.AuthType
import aws.sdk.kotlin.services.appfabric.model.Persona
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeAppAuthorizationDocument(deserializer: Deserializer): AppAuthorization {
    val builder = AppAuthorization.Builder()
    // Each descriptor pairs a serial kind with its JSON key, and the index the loop below matches
    // on comes from adding the descriptor to OBJ_DESCRIPTOR.
    val APP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("app"))
    val APPAUTHORIZATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appAuthorizationArn"))
    val APPBUNDLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appBundleArn"))
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("authType"))
    val AUTHURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("authUrl"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val PERSONA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("persona"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TENANT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tenant"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APP_DESCRIPTOR)
        field(APPAUTHORIZATIONARN_DESCRIPTOR)
        field(APPBUNDLEARN_DESCRIPTOR)
        field(AUTHTYPE_DESCRIPTOR)
        field(AUTHURL_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(PERSONA_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TENANT_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                APP_DESCRIPTOR.index -> builder.app = deserializeString()
                APPAUTHORIZATIONARN_DESCRIPTOR.index -> builder.appAuthorizationArn = deserializeString()
                APPBUNDLEARN_DESCRIPTOR.index -> builder.appBundleArn = deserializeString()
                // The value is read as a plain string first, so AuthType.fromValue decides how an
                // unrecognised value is handled.
                AUTHTYPE_DESCRIPTOR.index -> builder.authType = AuthType.fromValue(deserializeString())
                AUTHURL_DESCRIPTOR.index -> builder.authUrl = deserializeString()
                // Both createdAt and updatedAt are read as ISO 8601 timestamps.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                PERSONA_DESCRIPTOR.index -> builder.persona = Persona.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = AppAuthorizationStatus.fromValue(deserializeString())
                // The nested tenant object is read through the outer deserializer, so parsing
                // carries on in the same stream after it returns.
                TENANT_DESCRIPTOR.index -> builder.tenant = deserializeTenantDocument(deserializer)
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                // A null index means the object has no more keys. Unknown keys go to skipValue, so
                // new fields in a response don't break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
