/*
 * Builds the GET request for listing app authorizations: the bundle identifier goes into the URL
 * path and the paging values into the query string.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAppAuthorizationsOperationSerializer : HttpSerialize<ListAppAuthorizationsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListAppAuthorizationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // The identifier is encoded as a path label; an id of abc gives the path
            // /appbundles/abc/appauthorizations.
            val segments = listOf(
                "appbundles",
                "${input.appBundleIdentifier}".encodeLabel(),
                "appauthorizations",
            )
            path = segments.joinToString(separator = "/", prefix = "/")
            // Null paging values are left out of the query entirely rather than sent as empty
            // parameters.
            parameters {
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
            }
        }

        return builder
    }
}
