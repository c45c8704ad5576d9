/*
 * Turns the HTTP response of the StartUserAccessTasks operation into either a thrown exception or
 * a filled response builder. On failure, throwStartUserAccessTasksError reads the restJson1 error
 * code from the headers and payload, picks a matching exception deserializer, and throws the
 * result with error metadata attached. On success, deserializeStartUserAccessTasksOperationBody
 * reads the JSON object and stores its userAccessTasksList member in the builder. Each element of
 * that list is read by deserializeUserAccessTaskItemDocument.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksResponse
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

internal fun throwStartUserAccessTasksError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The response is rebuilt around the payload bytes that were already read, so the exception
    // deserializers below and the metadata step get a response whose body still holds them.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))

    val parsedErrorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // If the error body itself cannot be parsed, a generic AppFabricException wraps the cause
        // and carries the response metadata without any parsed details.
        throw AppFabricException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Codes not listed here fall to the generic exception with the parsed message; for example, a
    // "ConflictException" code yields a plain AppFabricException for this operation.
    val ex = when (parsedErrorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppFabricException(parsedErrorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedCall.response, parsedErrorDetails)
    throw ex
}

internal fun deserializeStartUserAccessTasksOperationBody(builder: StartUserAccessTasksResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built again on every call. Only userAccessTasksList is a known field,
    // and skipValue skips any other key.
    val USERACCESSTASKSLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("userAccessTasksList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USERACCESSTASKSLIST_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while(true) {
            when (findNextFieldIndex()) {
                USERACCESSTASKSLIST_DESCRIPTOR.index -> builder.userAccessTasksList  = buildList {
                    deserializer.deserializeList(USERACCESSTASKSLIST_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON nulls in the list are consumed and dropped, so [a, null, b]
                            // produces a list of two items.
                            if (nextHasValue()) {
                                add(deserializeUserAccessTaskItemDocument(deserializer))
                    }
                            else deserializeNull()
                }
                    }
                }
                // findNextFieldIndex returns null at the end of the object, which ends the
                // otherwise endless loop.
                null -> return@deserializeStruct
                else -> skipValue()
            }
        }
    }
}
