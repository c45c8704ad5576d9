/*
 * Handles both outcomes of the list-app-authorizations call. On failure, the body bytes are read
 * and wrapped into a copy of the call so the chosen error deserializer can still read them. Error
 * metadata is attached before throwing. On success, a JSON body is walked field by field into a
 * response builder.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.AppAuthorizationSummary
import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListAppAuthorizationsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The bytes are read up front so the code lookup and the chosen deserializer, which gets
    // wrappedCall, both work from the same payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If no error code can be parsed from headers and body, a generic exception wrapping the parse
    // failure is thrown, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = AppFabricException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Matching is on the exact code string: "ThrottlingException" builds that type, while any
    // unlisted code yields an AppFabricException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> AppFabricException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListAppAuthorizationsOperationBody(builder: ListAppAuthorizationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPAUTHORIZATIONSUMMARYLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("appAuthorizationSummaryList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPAUTHORIZATIONSUMMARYLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which exits the loop; keys
        // other than the two described ones are skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPAUTHORIZATIONSUMMARYLIST_DESCRIPTOR.index -> builder.appAuthorizationSummaryList =
                    deserializer.deserializeList(APPAUTHORIZATIONSUMMARYLIST_DESCRIPTOR) {
                        val col0 = mutableListOf<AppAuthorizationSummary>()
                        while (hasNextElement()) {
                            // JSON null entries are consumed and dropped, so the list can be
                            // shorter than the array: [a, null, b] yields two summaries.
                            if (nextHasValue()) {
                                val el0 = deserializeAppAuthorizationSummaryDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }

                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
