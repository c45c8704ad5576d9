/*
 * Turns the HTTP response of the get-ingestion call into a GetIngestionResponse, or throws a typed
 * exception. The deserializer class checks the status first. On failure, throwGetIngestionError
 * parses restJson1 error details from the headers and payload and maps the error code to a
 * specific exception. On success, the body helper reads only the "ingestion" member into the
 * builder before it is built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.GetIngestionResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetIngestionOperationDeserializer : HttpDeserializer.NonStreaming<GetIngestionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetIngestionResponse {
        // A non-success status never reaches the lines below, because the error helper returns
        // Nothing and always throws.
        if (!call.response.status.isSuccess()) throwGetIngestionError(context, call, payload)
        val builder = GetIngestionResponse.Builder()
        // A null payload skips body parsing, so the response is built from a builder with no
        // members set.
        if (payload != null) deserializeGetIngestionOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetIngestionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read payload is reattached to the response, and a copy of the call carries it,
    // so each error deserializer below can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself can't be parsed, a generic exception wrapping the cause is
        // thrown, with metadata set and null error details.
        throw AppFabricException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Codes are matched exactly; any other code, including a null one, falls to a generic
    // exception built from the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppFabricException(errorDetails.message)
    }
    // Service error metadata is attached to whichever exception was chosen, just before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetIngestionOperationBody(builder: GetIngestionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val INGESTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ingestion"))
    // findNextFieldIndex reports only keys registered in this object descriptor, so "ingestion" is
    // the one member read from the body.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INGESTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when the object closes and the index is null; other keys have their values
        // skipped so the parser stays aligned.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                INGESTION_DESCRIPTOR.index -> builder.ingestion = deserializeIngestionDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
