/*
 * Writes a Tenant as a JSON object whose keys, tenantIdentifier and tenantDisplayName, are the
 * same names deserializeTenantDocument reads, so a Tenant written here reads back with both
 * members.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.Tenant
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTenantDocument(serializer: Serializer, input: Tenant) {
    val TENANTIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tenantIdentifier"))
    val TENANTDISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tenantDisplayName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TENANTIDENTIFIER_DESCRIPTOR)
        field(TENANTDISPLAYNAME_DESCRIPTOR)
    }
    // serializeStruct opens and closes one object, and the two fields are written inside it in the
    // order the calls appear.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(TENANTIDENTIFIER_DESCRIPTOR, input.tenantIdentifier)
        field(TENANTDISPLAYNAME_DESCRIPTOR, input.tenantDisplayName)
    }
}
