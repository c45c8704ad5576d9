/*
 * Converts a completed ListIngestions HTTP call into a ListIngestionsResponse. A non-success
 * status is sent to throwListIngestionsError, which never returns. Otherwise the whole body is
 * read into memory, parsed into a builder when present, and built.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.ListIngestionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListIngestionsOperationDeserializer : HttpDeserialize<ListIngestionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListIngestionsResponse {
        if (!call.response.status.isSuccess()) throwListIngestionsError(context, call)
        val builder = ListIngestionsResponse.Builder()
        val payload = call.response.body.readAll()
        // An absent body leaves the builder unset rather than failing, so the response is built
        // with no ingestions or token.
        if (payload != null) {
            deserializeListIngestionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
