/*
 * Parses the error or success JSON for the list ingestion destinations operation. On failure, the
 * body is read once, the error code is extracted, and a matching typed exception is built from a
 * copy of the call that carries the buffered bytes. Error metadata is attached before throwing. On
 * success, a streaming JSON reader walks the top-level object, filling the destination list and
 * the next-page token into the builder.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListIngestionDestinationsError(context: ExecutionContext, call: HttpCall): Nothing  { 
    // The body is read once into payload, and the response and call are rebuilt around those bytes
    // so that the typed error deserializers below receive the buffered content.
    val payload = call.response.body.readAll() 
    val wrappedResponse = call.response.withPayload(payload) 
    val wrappedCall = call.copy(response = wrappedResponse) 
    // If even the generic code and message cannot be parsed, a plain AppFabricException wrapping
    // the cause is thrown, with no error details in its metadata.
    val errorDetails = try { 
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload) 
    } catch (ex: Exception) {
        val e = AppFabricException("Failed to parse response as 'restJson1' error", ex) 
        setAseErrorMetadata(e, wrappedResponse, null) 
        throw e 
    } 
    // The error code selects the deserializer, so "ValidationException" yields the result of
    // ValidationExceptionDeserializer. Any unrecognized code becomes a generic AppFabricException
    // carrying the parsed message.
    val e = when (errorDetails.code) {
	"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
	"AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
	"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
	"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
	"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
	else -> AppFabricException(errorDetails.message)
    } 
    // Both typed and generic exceptions get the same response and error-detail metadata.
    setAseErrorMetadata(e, wrappedResponse, errorDetails) 
    throw e 
} 

internal fun deserializeListIngestionDestinationsOperationBody(builder: ListIngestionDestinationsResponse.Builder, payload: ByteArray) { 
    val deserializer = JsonDeserializer(payload) 

    // The reader matches incoming JSON keys against these serial names to report which field comes
    // next.
    val INGESTIONDESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ingestionDestinations"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
	field(INGESTIONDESTINATIONS_DESCRIPTOR)
	field(NEXTTOKEN_DESCRIPTOR)
    }

    // Fields may arrive in any order. The loop ends only when findNextFieldIndex returns null at
    // the end of the object, and unknown keys are skipped rather than rejected.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) { loop@while(true) { 
        when(findNextFieldIndex()) { 
            INGESTIONDESTINATIONS_DESCRIPTOR.index -> {
                builder.ingestionDestinations = buildList {
                    deserializer.deserializeList(INGESTIONDESTINATIONS_DESCRIPTOR) {
                        while(hasNextElement()) {
                            // Explicit JSON nulls inside the array are consumed and dropped, so
                            // [a, null, b] yields a list of two summaries.
                            if (nextHasValue()) {
                                add(deserializeIngestionDestinationSummaryDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                }
            }
            // If the key is absent, nextToken is never assigned here, which is how the last page
            // is told apart.
            NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString() 
            null -> break@loop 
            else -> skipValue() 
        } 
    }} 
}
