/*
 * Converts a buffered GetAppBundle HTTP reply into a GetAppBundleResponse: a non-success status
 * goes to throwGetAppBundleError, otherwise any payload is decoded into a builder, which is
 * corrected and then built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.GetAppBundleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAppBundleOperationDeserializer : HttpDeserializer.NonStreaming<GetAppBundleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetAppBundleResponse {
        if (!call.response.status.isSuccess()) throwGetAppBundleError(context, call, payload)

        val builder = GetAppBundleResponse.Builder()

        // A null payload skips body decoding, so the response is built from an empty builder.
        payload?.let { deserializeGetAppBundleOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
