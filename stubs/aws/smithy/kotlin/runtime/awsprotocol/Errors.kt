// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** The error code and message of an error response. */
public data class ErrorDetails(val code: String?, val message: String?)

/** Keeps the error code and message in the exception's metadata. */
public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    val attributes = exception.sdkErrorMetadata.attributes
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
}

@JvmName("setAseErrorMetadataOn")
public fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?): Unit = setAseErrorMetadata(this, response, errorDetails)

/** The response with payload as its body, for a body that was read already. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload))
