/*
 * Handles the response side of the list-app-bundles operation. One path parses a restJson1 error
 * from the headers and payload, builds the matching typed AppFabricException by error code,
 * attaches metadata and throws. The other path reads a successful JSON body, taking the bundle
 * summary list and the paging token into a ListAppBundlesResponse.Builder.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppBundleSummary
import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.ListAppBundlesResponse
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared Nothing, so every path ends in a throw. A null payload is passed through as is to the
 * parser and the typed deserializers.
 */
internal fun throwListAppBundlesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The shadowing copy carries the response from withPayload, so every later step sees the same
    // response object.
    val call = call.copy(response = response)

    // On a parse failure the cause is wrapped in a generic AppFabricException, with metadata but
    // no error details, and code dispatch never happens.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val ex = AppFabricException("Failed to parse response as 'restJson1' error", err)
        ex.setAseErrorMetadata(call.response, null)
        throw ex
    }

    // Four codes have typed deserializers here; ResourceNotFoundException is not among them. So
    // that code, like any unlisted one, yields a plain AppFabricException with the parsed message.
    val ex: AppFabricException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, call, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, call, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, call, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, call, payload)
        else -> AppFabricException(errorDetails.message)
    }

    // Applied to whichever exception the dispatch produced, attaching both the response and the
    // parsed error details.
    ex.setAseErrorMetadata(response, errorDetails)
    throw ex
}

@OptIn(InternalApi::class)
internal fun deserializeListAppBundlesOperationBody(builder: ListAppBundlesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The field indices matched in the loop below come from the order these descriptors are added
    // to OBJ_DESCRIPTOR.
    val APPBUNDLESUMMARYLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("appBundleSummaryList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPBUNDLESUMMARYLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex reports the end of the object with null. Keys not in
        // OBJ_DESCRIPTOR are skipped, so extra response fields are tolerated.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                APPBUNDLESUMMARYLIST_DESCRIPTOR.index -> builder.appBundleSummaryList =
                    deserializer.deserializeList(APPBUNDLESUMMARYLIST_DESCRIPTOR) {
                        // A fresh list is built on each occurrence, and null entries never reach
                        // it: [x, null] yields one summary.
                        val col0 = mutableListOf<AppBundleSummary>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeAppBundleSummaryDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // If the JSON has no nextToken, this assignment never runs and the builder keeps
                // its prior value.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
