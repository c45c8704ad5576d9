/*
 * Turns a ListIngestionDestinationsRequest into a GET request builder. The two identifiers become
 * encoded path labels between fixed segments, and the optional paging fields become query
 * parameters.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListIngestionDestinationsOperationSerializer : HttpSerialize<ListIngestionDestinationsRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: ListIngestionDestinationsRequest
    ): HttpRequestBuilder {
			val builder = HttpRequestBuilder()
            builder.method = HttpMethod.GET
            builder.url {
                // For identifiers "b1" and "i1", this list joins to
                // /appbundles/b1/ingestions/i1/ingestiondestinations. Only the interpolated
                // identifiers pass through encodeLabel.
                val pathSegments = listOf(
                    "appbundles",
                    "${input.appBundleIdentifier}".encodeLabel(),
                    "ingestions",
                    "${input.ingestionIdentifier}".encodeLabel(),
                    "ingestiondestinations",
                )
                path = pathSegments.joinToString(separator = "/", prefix = "/")
                parameters {
                    // A null maxResults or nextToken adds no parameter at all. A maxResults of 50
                    // is sent as "50".
                    input.maxResults?.let { append("maxResults", it.toString()) }
                    input.nextToken?.let { append("nextToken", it) }
                }
            }
            return builder
    }
}
