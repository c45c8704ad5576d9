/*
 * Handles failed and successful responses of the create app authorization operation. The error
 * path wraps the response with the payload already read, parses the restJson1 error code and maps
 * it to a typed exception. That exception's deserializer gets the same wrapped call and payload.
 * The success path reads the single "appAuthorization" member into the response builder.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns Nothing: every path ends in a throw, so callers can treat a call as the end of their
 * control flow.
 */
internal fun throwCreateAppAuthorizationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is already read into memory, so it is attached to a copy of the response. The
    // exception metadata and the per-code deserializers can then see the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If even the error envelope cannot be parsed, the parser failure becomes the cause of a
        // generic AppFabricException. Its metadata is set with no error details, because none
        // could be read.
        throw AppFabricException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Seven codes map to typed exceptions. Any other code, for example an unrecognised
    // "FooException", becomes a generic AppFabricException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppFabricException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so typed and generic errors carry the
    // same response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateAppAuthorizationOperationBody(builder: CreateAppAuthorizationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPAUTHORIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("appAuthorization"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPAUTHORIZATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested document reader gets the same deserializer, so it continues from the
                // current position inside the outer object.
                APPAUTHORIZATION_DESCRIPTOR.index -> builder.appAuthorization = deserializeAppAuthorizationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
