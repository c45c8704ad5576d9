/*
 * Holds the two helpers behind the ListIngestionDestinations deserializer. One turns a failed
 * response into a thrown exception, and the other reads a successful JSON body into the response
 * builder. The error path parses the error code and message, maps known codes to their own
 * exception deserializers and falls back to a generic AppFabricException. The body reader walks
 * the top-level JSON object key by key, fills ingestionDestinations and nextToken, and skips
 * anything else.
 */
@file:JvmName("ListIngestionDestinationsOperationDeserializerKt")

package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.IngestionDestinationSummary
import aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsResponse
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

internal fun throwListIngestionDestinationsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The copied call carries the given payload bytes in its response, so the per-code
    // deserializers and the error metadata read the same body.
    val payloadCall = call.copy(response = call.response.withPayload(payload))

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AppFabricException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, payloadCall.response, null)
        }
    }

    // A code outside this list, for example "ConflictException", or no code at all, yields a plain
    // AppFabricException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, payloadCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, payloadCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, payloadCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, payloadCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, payloadCall, payload)
        else -> AppFabricException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, including the fallback.
    setAseErrorMetadata(ex, payloadCall.response, errorDetails)
    throw ex
}

/**
 * Fills only the fields found in the payload, so keys absent from the JSON leave the builder
 * unchanged.
 */
internal fun deserializeListIngestionDestinationsOperationBody(builder: ListIngestionDestinationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // findNextFieldIndex matches JSON keys against these serial names and returns the matching
    // descriptor's index.
    val INGESTIONDESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ingestionDestinations"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INGESTIONDESTINATIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // An undescribed key, such as an extra field, is skipped with skipValue so parsing
            // goes on, and null ends the object.
            when (findNextFieldIndex()) {
                INGESTIONDESTINATIONS_DESCRIPTOR.index -> builder.ingestionDestinations =
                    deserializer.deserializeList(INGESTIONDESTINATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<IngestionDestinationSummary>()
                        // With the existing null handling, a JSON array [a, null, b] yields a
                        // two-element list.
                        while (hasNextElement()) {
                            // null elements are consumed and left out of the list
                            val el0 = if (nextHasValue()) { deserializeIngestionDestinationSummaryDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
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
