/*
 * Converts a StopIngestion HTTP response into a StopIngestionResponse, throwing through
 * throwStopIngestionError for any status that is not a success.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.StopIngestionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StopIngestionOperationDeserializer : HttpDeserializer.NonStreaming<StopIngestionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopIngestionResponse {
        // throwStopIngestionError returns Nothing, so the builder is reached only on success, and
        // the payload of a successful response is never read.
        if (!call.response.status.isSuccess()) throwStopIngestionError(context, call, payload)
        val builder = StopIngestionResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
