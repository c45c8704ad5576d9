/*
 * Turns a ListIngestions HTTP response into either a thrown exception or the fields of a
 * ListIngestionsResponse builder. For failed responses, throwListIngestionsError parses the
 * restJson1 error code from the headers and the buffered payload, picks an exception deserializer
 * by that code, and attaches error metadata before throwing. For successful bodies,
 * deserializeListIngestionsOperationBody streams the JSON object field by field into a builder
 * that the caller creates, after the caller has read the body.
 */
@file:JvmName("ListIngestionsOperationDeserializerKt")

package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.IngestionSummary
import aws.sdk.kotlin.services.appfabric.model.ListIngestionsResponse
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

// Maps the error code of a failed response to the matching modeled exception and throws it.
internal fun throwListIngestionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body was read once, into payload. The exception deserializers below get wrappedCall, whose
    // response carries these buffered bytes, not the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error cannot be parsed, a generic AppFabricException wrapping the cause is thrown,
    // with metadata from the wrapped response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val ex = AppFabricException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(ex, wrappedResponse, null)
        throw ex
    }

    // Codes not listed here, including a missing code, fall back to a generic AppFabricException
    // carrying whatever message was parsed.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AppFabricException(errorDetails.message)
    }

    // Metadata is set after the when, so modeled and generic exceptions alike get it from the same
    // wrapped response and parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListIngestionsOperationBody(builder: ListIngestionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val INGESTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ingestions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INGESTIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Fields are read in whatever order the JSON has them. findNextFieldIndex returns null at the
    // end of the object, which exits the loop, and unknown keys are skipped instead of failing the
    // parse.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                INGESTIONS_DESCRIPTOR.index -> {
                    // A fresh list is built for each occurrence of the key, so a repeated
                    // "ingestions" key replaces the earlier list in the builder.
                    val col0 = mutableListOf<IngestionSummary>()
                    deserializer.deserializeList(INGESTIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array elements are consumed and dropped, so [a, null, b] yields
                            // two summaries.
                            if (nextHasValue()) {
                                val el0 = deserializeIngestionSummaryDocument(deserializer)
                                col0.add(el0)
                            } else deserializeNull()
                        }
                    }
                    builder.ingestions = col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
