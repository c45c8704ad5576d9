/*
 * Reads the HTTP response of the CreateAppBundle operation. A success status leads to the JSON
 * body being parsed into a CreateAppBundleResponse by deserializeCreateAppBundleOperationBody. Any
 * other status goes to throwCreateAppBundleError, which reads the body, parses the restJson1 error
 * code and maps it to a typed AppFabricException. Because that function returns Nothing,
 * deserialize only builds a response for successful calls.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.CreateAppBundleResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateAppBundleOperationDeserializer : HttpDeserialize<CreateAppBundleResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateAppBundleResponse {
        val response = call.response

        // throwCreateAppBundleError returns Nothing, so everything below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwCreateAppBundleError(context, call)
        }

        val builder = CreateAppBundleResponse.Builder()
        
        // A null payload skips body parsing, leaving the builder unset before correctErrors and
        // build.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeCreateAppBundleOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwCreateAppBundleError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body, so the bytes are reattached to a copied response and call,
    // letting the specific error deserializers read the payload again.
    val responseWithPayload = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = responseWithPayload)

    // If the error body cannot be parsed, a generic AppFabricException wrapping the parse failure
    // is thrown, with metadata from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        throw AppFabricException("Failed to parse response as 'restJson1' error", err).also { it.setAseErrorMetadata(responseWithPayload, null) }
    }

    // For example, code "ThrottlingException" is handed to ThrottlingExceptionDeserializer, while
    // an unrecognised code yields a plain AppFabricException carrying the parsed message.
    val baseException: AppFabricException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        else -> AppFabricException(errorDetails.message)
    }
    // The response and parsed error details are attached to whichever exception was chosen before
    // it is thrown.
    baseException.setAseErrorMetadata(responseWithPayload, errorDetails)
    throw baseException
}

internal fun deserializeCreateAppBundleOperationBody(builder: CreateAppBundleResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val APPBUNDLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("appBundle"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPBUNDLE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object; unknown
        // keys are skipped, so extra members in the response do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPBUNDLE_DESCRIPTOR.index -> builder.appBundle = deserializeAppBundleDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
