/*
 * Turns an HTTP response of the list-app-authorizations operation into either a thrown
 * AppFabricException or a filled ListAppAuthorizationsResponse.Builder. On the error path, the
 * restJson1 error code and message are parsed from the headers and payload. A typed exception
 * deserializer is then picked by code, and error metadata is attached before throwing. On the
 * success path, the JSON body is streamed through one JsonDeserializer, which reads the summary
 * list and the paging token into the builder.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppAuthorizationSummary
import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsResponse
import aws.smithy.kotlin.runtime.InternalApi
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

/**
 * Always ends by throwing; the Nothing result type lets a caller use it as a terminal branch. The
 * payload may be null and is passed unchanged to both the error parser and the typed
 * deserializers.
 */
internal fun throwListAppAuthorizationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // Shadows the parameter with a copy holding the response from withPayload, so the
    // parse-failure path and the typed deserializers read the same response that
    // setAseErrorMetadata later receives.
    val call = call.copy(response = response)

    // If the error cannot be parsed, a generic AppFabricException wrapping the cause is thrown
    // with metadata but no error details, and no typed deserializer is tried.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val ex = AppFabricException("Failed to parse response as 'restJson1' error", err)
        ex.setAseErrorMetadata(call.response, null)
        throw ex
    }

    // Five codes map to typed deserializers; any other code falls back to a plain
    // AppFabricException carrying only the parsed message. For example, a code of
    // "ConflictException" yields the generic exception.
    val ex: AppFabricException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, call, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, call, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, call, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, call, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, call, payload)
        else -> AppFabricException(errorDetails.message)
    }

    // Runs after either branch, so typed and generic exceptions alike carry the response and the
    // parsed error details.
    ex.setAseErrorMetadata(response, errorDetails)
    throw ex
}

@OptIn(InternalApi::class)
internal fun deserializeListAppAuthorizationsOperationBody(builder: ListAppAuthorizationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on each call, and the index each one matches is fixed by the order it
    // is added to OBJ_DESCRIPTOR below.
    val APPAUTHORIZATIONSUMMARYLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("appAuthorizationSummaryList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPAUTHORIZATIONSUMMARYLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order the JSON gives them. findNextFieldIndex returns null
        // at the end of the object, which breaks the loop, and unknown keys are skipped rather
        // than failing the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                APPAUTHORIZATIONSUMMARYLIST_DESCRIPTOR.index -> builder.appAuthorizationSummaryList =
                    deserializer.deserializeList(APPAUTHORIZATIONSUMMARYLIST_DESCRIPTOR) {
                        // Only non-null elements are kept, so a JSON array of [a, null, b] gives
                        // the builder a two-element list.
                        val col0 = mutableListOf<AppAuthorizationSummary>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeAppAuthorizationSummaryDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // When nextToken is absent, this branch never runs and the builder's nextToken is
                // left untouched.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
