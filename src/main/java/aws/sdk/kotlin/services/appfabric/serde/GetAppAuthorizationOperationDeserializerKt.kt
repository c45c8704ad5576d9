/*
 * Holds the two helpers used by GetAppAuthorizationOperationDeserializer.
 * throwGetAppAuthorizationError parses the restJson1 error envelope and maps its code to a typed
 * exception deserializer or to a generic AppFabricException. It then attaches error metadata and
 * throws. deserializeGetAppAuthorizationOperationBody reads the top-level "appAuthorization"
 * member of a success body into the response builder.
 */
@file:JvmName("GetAppAuthorizationOperationDeserializerKt")

package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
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

internal fun throwGetAppAuthorizationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the buffered payload. It is what each typed deserializer below
    // receives.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // If the envelope itself can't be parsed, the thrown exception keeps the parse error as
        // its cause. Its metadata is set with null error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val ex = AppFabricException("Failed to parse response as 'restJson1' error", err)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // Codes are matched exactly; for example "ValidationException" goes to
    // ValidationExceptionDeserializer. Any unlisted code becomes a plain AppFabricException
    // carrying the envelope's message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppFabricException(errorDetails.message)
    }
    // Metadata is set whether a typed or a generic exception was built, so both carry the parsed
    // error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetAppAuthorizationOperationBody(builder: aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val APPAUTHORIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("appAuthorization"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPAUTHORIZATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read from the same deserializer, so its cursor has moved
                // past appAuthorization before the loop looks for the next key.
                APPAUTHORIZATION_DESCRIPTOR.index -> builder.appAuthorization = deserializeAppAuthorizationDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
