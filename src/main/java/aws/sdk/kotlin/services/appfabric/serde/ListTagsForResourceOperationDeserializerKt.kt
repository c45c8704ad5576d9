/*
 * Handles error and body parsing for the list-tags response. throwListTagsForResourceError reads
 * the restJson1 error code from the headers and payload. It maps known codes to their exception
 * deserializers and throws the result with error metadata attached.
 * deserializeListTagsForResourceOperationBody walks the JSON object and fills only the builder's
 * tags, skipping any other keys.
 */
@file:JvmName("ListTagsForResourceOperationDeserializerKt")

package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.appfabric.model.Tag
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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
 * The Nothing return type lets callers treat the call as terminal, since every path ends in a
 * throw.
 */
internal fun throwListTagsForResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the payload that was already read, and the call is copied
    // with it, so the per-code deserializers and the metadata step receive that payload along with
    // the response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = AppFabricException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // Any code not listed falls to a generic AppFabricException that carries the parsed message.
    val e = when (errorDetails.code) {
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

internal fun deserializeListTagsForResourceOperationBody(
    builder: ListTagsForResourceResponse.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object and ends the loop, and unknown keys are
            // skipped so extra fields do not break parsing.
            when (findNextFieldIndex()) {
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        val col0 = mutableListOf<Tag>()
                        while (hasNextElement()) {
                            // null elements are consumed and left out of the list
                            if (nextHasValue()) {
                                val el0 = deserializeTagDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        // The collected list is assigned to builder.tags, so an empty array gives
                        // an empty list, while an absent tags key leaves the builder untouched.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
