/*
 * Throws the exception for a failed StopIngestion call. The restJson1 error code is parsed from
 * the headers and payload, then mapped to one of six exception deserializers or to a generic
 * AppFabricException. The chosen exception receives error metadata from the response before it is
 * thrown.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwStopIngestionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // Putting the payload that was already read back into the response lets each exception
    // deserializer and the metadata step read the body.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))

    val parsedErrorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        throw AppFabricException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Unlike the StartUserAccessTasks mapping, this one matches ConflictException. Any code not
    // listed falls to a plain AppFabricException carrying the parsed message.
    val ex = when (parsedErrorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppFabricException(parsedErrorDetails.message)
    }
    // The metadata is set on whichever exception was chosen, including the generic one, so every
    // error thrown past this point carries the parsed details.
    ex.setAseErrorMetadata(wrappedCall.response, parsedErrorDetails)
    throw ex
}
