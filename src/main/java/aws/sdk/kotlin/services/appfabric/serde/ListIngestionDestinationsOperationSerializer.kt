/*
 * Turns a ListIngestionDestinationsRequest into a GET request. Its path nests the app bundle and
 * ingestion identifiers, and the optional paging values go into the query string. Both identifiers
 * must be set, otherwise require throws IllegalArgumentException before any path is built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListIngestionDestinationsOperationSerializer : HttpSerializer.NonStreaming<ListIngestionDestinationsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListIngestionDestinationsRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            require(input.appBundleIdentifier != null) { "appBundleIdentifier is bound to the URI and must not be null" }
            require(input.ingestionIdentifier != null) { "ingestionIdentifier is bound to the URI and must not be null" }
            // Literal segments use path encoding and identifiers use SmithyLabel encoding, each
            // added as one segment. The result is
            // /appbundles/{appBundleIdentifier}/ingestions/{ingestionIdentifier}/ingestiondestinations.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("appbundles"))
                add(PercentEncoding.SmithyLabel.encode(input.appBundleIdentifier))
                add(PercentEncoding.Path.encode("ingestions"))
                add(PercentEncoding.SmithyLabel.encode(input.ingestionIdentifier))
                add(PercentEncoding.Path.encode("ingestiondestinations"))
            }
            // Null paging fields are left out, so a maxResults of 10 with no nextToken gives only
            // maxResults=10.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
    }
}
