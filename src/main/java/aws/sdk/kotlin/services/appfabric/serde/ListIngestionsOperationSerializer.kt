/*
 * Builds the HTTP GET request for ListIngestions from a ListIngestionsRequest. The app bundle
 * identifier becomes a path label, and the paging values become optional query parameters. Only
 * the method and URL are set, and no body is written.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListIngestionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListIngestionsOperationSerializer : HttpSerializer.NonStreaming<ListIngestionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListIngestionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The identifier is label-encoded before joining, and the joined string is stored as
            // an already-encoded path; for example, an identifier b1 gives
            // /appbundles/b1/ingestions.
            val pathSegments = listOf("appbundles", input.appBundleIdentifier.toString().encodeLabel(), "ingestions")
            path.encoded = pathSegments.joinToString(separator = "/", prefix = "/")
            parameters {
                // Null paging values are left out of the query entirely rather than sent empty.
                if (input.maxResults != null) {
                    append("maxResults", input.maxResults.toString())
                }
                if (input.nextToken != null) {
                    append("nextToken", input.nextToken)
                }
            }
        }
        return builder
    }
}
