/*
 * Turns a BatchGetUserAccessTasks HTTP response into either a thrown exception or a filled
 * response builder. For errors, throwBatchGetUserAccessTasksError reads the error code from the
 * headers and the buffered body, picks the matching exception deserializer, attaches error
 * metadata and throws. For success, deserializeBatchGetUserAccessTasksOperationBody walks the JSON
 * body and fills userAccessResultsList on the builder.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksResponse
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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
 * Never returns: every path ends in a throw, including the case where the error body itself cannot
 * be parsed.
 */
internal fun throwBatchGetUserAccessTasksError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body stream can be read only once, so its bytes come as payload and are reused both for reading
    // the error code and by the specific error deserializer.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body is not a readable restJson1 error, a generic AppFabricException wraps the cause,
    // and its metadata is set from the response with no error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppFabricException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Map the modeled error code to its exception; unknown codes fall back to the generic service exception
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppFabricException(errorDetails.message)
    }

    // Metadata is attached only after the exception is chosen, so modeled and fallback exceptions
    // both carry the response and the parsed error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fields are matched by descriptor index, and unknown JSON keys fall to skipValue, so extra fields
 * sent by the service do not stop parsing.
 */
internal fun deserializeBatchGetUserAccessTasksOperationBody(builder: BatchGetUserAccessTasksResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val USERACCESSRESULTSLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("userAccessResultsList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USERACCESSRESULTSLIST_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each occurrence builds a fresh list and assigns it, so if the key appeared twice
                // the last array would win.
                USERACCESSRESULTSLIST_DESCRIPTOR.index -> builder.userAccessResultsList = buildList {
                    deserializer.deserializeList(USERACCESSRESULTSLIST_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON null elements are consumed and dropped, so an array of a, null,
                            // b yields a two-item list of a and b.
                            val el0 = if (nextHasValue()) {
                                deserializeUserAccessResultItemDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            el0?.let { this@buildList.add(it) }
                        }
                    }
                }
                // findNextFieldIndex yields null once the object has no more fields, which ends
                // the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
