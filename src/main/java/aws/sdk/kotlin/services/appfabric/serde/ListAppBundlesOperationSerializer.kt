/*
 * Turns a ListAppBundlesRequest into a GET request for the fixed path /appbundles. It writes no
 * body and sets only the method, the path and the optional paging values as query parameters on a
 * new HttpRequestBuilder.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListAppBundlesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListAppBundlesOperationSerializer : HttpSerializer.NonStreaming<ListAppBundlesRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListAppBundlesRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            path.encoded = "/appbundles"
            // Values are passed in decoded form under the SmithyLabel encoding, so they need no
            // escaping here.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // A null field adds no parameter, and a maxResults of 25 becomes maxResults=25.
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
    }
}
