/*
 * Turns the HTTP reply of the ingestion-destination update call into an
 * UpdateIngestionDestinationResponse, and hands any non-success status to
 * throwUpdateIngestionDestinationError instead.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.UpdateIngestionDestinationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateIngestionDestinationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateIngestionDestinationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateIngestionDestinationResponse {
        if (!call.response.status.isSuccess()) throwUpdateIngestionDestinationError(context, call, payload)

        val builder = UpdateIngestionDestinationResponse.Builder()
        // With no payload, the body step is skipped and the response is built from an empty
        // builder.
        if (payload != null) {
            deserializeUpdateIngestionDestinationOperationBody(builder, payload)
        }

        // correctErrors is called on the builder before build, whether or not a body was read.
        builder.correctErrors()
        return builder.build()
    }
}
