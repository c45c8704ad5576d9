/*
 * Reads one JSON object into a Tenant. The two descriptors give the tenantIdentifier and
 * tenantDisplayName keys an index each, and the loop asks the deserializer for the next known
 * index until it returns null at the end of the object.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.Tenant
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTenantDocument(deserializer: Deserializer): Tenant {
    val builder = Tenant.Builder()
    val TENANTIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tenantIdentifier"))
    val TENANTDISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tenantDisplayName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TENANTIDENTIFIER_DESCRIPTOR)
        field(TENANTDISPLAYNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may arrive in any order because they are matched by index. A key with no
            // descriptor is skipped together with its whole value, so extra fields never fail the
            // read.
            when (findNextFieldIndex()) {
                TENANTIDENTIFIER_DESCRIPTOR.index -> builder.tenantIdentifier = deserializeString()
                TENANTDISPLAYNAME_DESCRIPTOR.index -> builder.tenantDisplayName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
