/*
 * Reads one AppBundle JSON object, taking arn and customerManagedKeyArn as strings into a builder.
 * It loops over the fields the deserializer reports until none remain, and skips any field it has
 * no descriptor for.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppBundle
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAppBundleDocument(deserializer: Deserializer): AppBundle {
    val builder = AppBundle.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val customerManagedKeyArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customerManagedKeyArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(customerManagedKeyArnDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // A null index means the object is exhausted; any other unmatched index is skipped, so
            // extra members do not stop the read.
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                customerManagedKeyArnDescriptor.index -> builder.customerManagedKeyArn = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }

    // Either field may be left unset if absent from the input; correctErrors still runs before
    // build.
    builder.correctErrors()
    return builder.build()
}
