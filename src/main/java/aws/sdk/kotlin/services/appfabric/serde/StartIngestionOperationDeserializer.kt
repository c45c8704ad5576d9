/*
 * Handles the HTTP response of the StartIngestion operation. A successful status yields an empty
 * StartIngestionResponse without reading the body. Any other status is sent to
 * throwStartIngestionError, which reads the restJson1 error code and message, picks the matching
 * typed exception deserializer, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.StartIngestionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class StartIngestionOperationDeserializer : HttpDeserializer.NonStreaming<StartIngestionResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartIngestionResponse {
        // throwStartIngestionError returns Nothing, so on a failed status the builder code below
        // is never reached.
        if (!call.response.status.isSuccess()) {
            throwStartIngestionError(context, call, payload)
        }
        // The success path never reads the payload, so the response is built only from builder
        // defaults.
        val builder = StartIngestionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwStartIngestionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already read payload is reattached to a copied call, so the typed deserializers and the
    // error metadata can see the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic AppFabricException wrapping the cause is
    // thrown instead, and its metadata gets null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppFabricException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The restJson1 error code selects one of six typed deserializers. Any other code, including a
    // missing one, becomes a base AppFabricException that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
        else -> AppFabricException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
