/*
 * Reads one AppBundleSummary JSON object, keeping only its arn string. Any other member is
 * skipped, and the builder is corrected and built when the object ends.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppBundleSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAppBundleSummaryDocument(deserializer: Deserializer): AppBundleSummary {
    val builder = AppBundleSummary.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(arnDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // The loop runs until findNextFieldIndex returns null, so an empty object yields a
            // summary with arn unset.
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
