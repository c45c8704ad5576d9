/*
 * Builds the HTTP request for GetAppAuthorization as a GET with no body. Both identifiers from the
 * request are placed into the URL path.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAppAuthorizationOperationSerializer : HttpSerialize<GetAppAuthorizationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAppAuthorizationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // For example, a bundle "b1" and an authorization "a1" give
            // "/appbundles/b1/appauthorizations/a1". Each identifier is label-encoded so that
            // reserved characters stay within their own path segment.
            path = listOf(
                "appbundles",
                input.appBundleIdentifier.toString().encodeLabel(),
                "appauthorizations",
                input.appAuthorizationIdentifier.toString().encodeLabel(),
            ).joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
