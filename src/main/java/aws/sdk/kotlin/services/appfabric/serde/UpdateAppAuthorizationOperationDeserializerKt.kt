/*
 * Turns the HTTP reply of the app-authorization update call into either a typed service exception
 * or a filled response builder. throwUpdateAppAuthorizationError reads the restJson1 error code
 * from the headers and payload, picks a matching exception deserializer, and always throws.
 * deserializeUpdateAppAuthorizationOperationBody walks the JSON object of a successful reply and
 * copies its appAuthorization member into the builder.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwUpdateAppAuthorizationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload that was already read is attached to a copy of the call, so each exception
    // deserializer and the metadata step read the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still ends as an AppFabricException, with the parse
        // failure as its cause and no error details in its metadata.
        val e = AppFabricException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // A code that is unknown or absent falls through to the generic exception built from the
    // parsed message.
    val e: AppFabricException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppFabricException(errorDetails.message)
    }
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeUpdateAppAuthorizationOperationBody(builder: UpdateAppAuthorizationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPAUTHORIZATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("appAuthorization"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPAUTHORIZATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Fields not in OBJ_DESCRIPTOR are skipped, and null ends the loop at the end of the
            // object. If appAuthorization is absent, the builder field stays unset.
            when (findNextFieldIndex()) {
                APPAUTHORIZATION_DESCRIPTOR.index -> builder.appAuthorization = deserializeAppAuthorizationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
