/*
 * Builds a ListIngestionsResponse from an HTTP call. A non-success status goes to
 * throwListIngestionsError, which never returns. Otherwise any body is read into a builder that is
 * corrected and built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListIngestionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListIngestionsOperationDeserializer : HttpDeserializer.NonStreaming<ListIngestionsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): ListIngestionsResponse {
        if (!call.response.status.isSuccess()) {
            throwListIngestionsError(context, call, payload)
        }

        val builder = ListIngestionsResponse.Builder()
        // With no payload, the response is built with every field unset.
        if (payload != null) {
            deserializeListIngestionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
