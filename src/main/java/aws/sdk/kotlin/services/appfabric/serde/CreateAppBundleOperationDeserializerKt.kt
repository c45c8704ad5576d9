/*
 * Handles both outcomes of creating an app bundle. The error path parses the restJson1 error code
 * and message, picks a deserializer for that code, attaches error metadata and throws. The success
 * path walks the JSON body and keeps only the appBundle field.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.CreateAppBundleResponse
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

internal fun throwCreateAppBundleError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
        // The payload is attached to a copy of the response, so the exception deserializers below
        // receive a call whose response carries the body.
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
        val errorDetails = try {
                                            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
                                        } catch(ex: Exception) {
                                            val e = AppFabricException("Failed to parse response as 'restJson1' error", ex)
                                            setAseErrorMetadata(e, wrappedCall.response, null)
                                            throw e
                                        }
        // For example, the code "ThrottlingException" yields the exception built by
        // ThrottlingExceptionDeserializer, and any code not listed falls back to a plain
        // AppFabricException holding only the parsed message.
        val ex = when (errorDetails.code) {
                                            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
                                            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
                                            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
                                            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
                                            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
                                            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
                                            else -> AppFabricException(errorDetails.message)
                                        }
        // Metadata is set after the when, so every branch, including the fallback, gets the
        // response and the error details.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
    }
internal fun deserializeCreateAppBundleOperationBody(builder: CreateAppBundleResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val APPBUNDLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("appBundle"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(APPBUNDLE_DESCRIPTOR) }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                                            // findNextFieldIndex returns null at the end of the
                                            // object, which ends the loop, and keys other than
                                            // appBundle are skipped.
                                            loop@while (true) {
                                                when(findNextFieldIndex()) {
                                                                                    // The appBundle value is read as a nested struct by
                                                                                    // the same deserializer.
                                                                                    APPBUNDLE_DESCRIPTOR.index -> builder.appBundle = deserializeAppBundleDocument(
    deserializer)
                                                                                    null -> break@loop
                                                                                    else -> skipValue()
                                                                                }
                                            }
                                        }
    }
