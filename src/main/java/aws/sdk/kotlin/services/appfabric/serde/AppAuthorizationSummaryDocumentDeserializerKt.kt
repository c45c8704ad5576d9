/*
 * Reads one AppAuthorizationSummary JSON object into its model. It declares a field descriptor per
 * known member, registers them in one object descriptor, then loops over the fields the
 * deserializer reports, writing each into a builder. The nested tenant object goes to
 * deserializeTenantDocument, and the builder is corrected and built once the object ends.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppAuthorizationStatus
import aws.sdk.kotlin.services.appfabric.model.AppAuthorizationSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeAppAuthorizationSummaryDocument(deserializer: Deserializer): AppAuthorizationSummary {
    val builder = AppAuthorizationSummary.Builder()
    val appDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("app"))
    val appAuthorizationArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appAuthorizationArn"))
    val appBundleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appBundleArn"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val tenantDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("tenant"))
    val updatedAtDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    // The when branches below compare against these descriptors' indices, so a member needs both a
    // descriptor here and a branch to be read.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(appDescriptor)
        field(appAuthorizationArnDescriptor)
        field(appBundleArnDescriptor)
        field(statusDescriptor)
        field(tenantDescriptor)
        field(updatedAtDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex gives null once the object has no more fields, which is the
            // loop's only exit; a field matching no descriptor reaches skipValue, so unknown
            // members are passed over rather than failing.
            when (findNextFieldIndex()) {
                appDescriptor.index -> builder.app = deserializeString()
                appAuthorizationArnDescriptor.index -> builder.appAuthorizationArn = deserializeString()
                appBundleArnDescriptor.index -> builder.appBundleArn = deserializeString()
                // The status arrives as a plain string and becomes an enum value only through
                // AppAuthorizationStatus.fromValue.
                statusDescriptor.index -> builder.status = AppAuthorizationStatus.fromValue(deserializeString())
                // The same deserializer is passed on, so the nested reader continues from the
                // current position in the input.
                tenantDescriptor.index -> builder.tenant = deserializeTenantDocument(deserializer)
                // updatedAt must be ISO 8601 text, not epoch seconds.
                updatedAtDescriptor.index -> builder.updatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                null -> break
                else -> skipValue()
            }
        }
    }

    // correctErrors runs even when no field was read, just before build.
    builder.correctErrors()
    return builder.build()
}
