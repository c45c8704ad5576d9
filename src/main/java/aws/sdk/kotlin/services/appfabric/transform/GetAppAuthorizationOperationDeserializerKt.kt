/*
 * Handles both outcomes of the GetAppAuthorization restJson1 operation. On failure, the body is
 * read once and parsed for an error code, which selects a typed exception deserializer. If the
 * code is unknown, a plain AppFabricException is used instead. Either way the exception is thrown
 * with error metadata attached. On success, a JSON object is scanned for the appAuthorization
 * field, and any other fields are skipped.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwGetAppAuthorizationError(context: ExecutionContext, call: HttpCall): Nothing {
    // The bytes are read once and re-attached to a copied call, so each exception deserializer
    // below receives a response that still carries the body.
    val payload = call.response.body.readAll()
    val wrappedResponse: HttpResponse = call.response.withPayload(payload)
    val wrappedCall: HttpCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseException = AppFabricException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(baseException, wrappedResponse, null)
        throw baseException
    }

    // For example, a code of "ValidationException" is handed to ValidationExceptionDeserializer. A
    // code such as "ConflictException" falls to else and keeps only the parsed message.
    val ex: AppFabricException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> AppFabricException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so typed and generic exceptions carry
    // the same response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetAppAuthorizationOperationBody(
    builder: GetAppAuthorizationResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on each call, and their field index is what findNextFieldIndex
    // reports for a match.
    val APPAUTHORIZATION_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.Struct,
        JsonSerialName("appAuthorization"),
    )
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPAUTHORIZATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reading continues until findNextFieldIndex returns null at the end of the object.
        // Unknown keys are skipped, so extra fields in the reply do not fail decoding.
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPAUTHORIZATION_DESCRIPTOR.index -> builder.appAuthorization = deserializeAppAuthorizationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
