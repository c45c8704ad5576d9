/*
 * Builds the HTTP request for reading one app bundle: a GET to appbundles/{appBundleIdentifier}
 * with no body, so no Content-Type header is set.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.GetAppBundleRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetAppBundleOperationSerializer : HttpSerializer.NonStreaming<GetAppBundleRequest> {
    override fun serialize(context: ExecutionContext, input: GetAppBundleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // A null identifier fails immediately with IllegalArgumentException, because the path
        // cannot be formed without it.
        val appBundleIdentifierLabel = requireNotNull(input.appBundleIdentifier) { "appBundleIdentifier is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("appbundles"))
            add(PercentEncoding.smithyLabel.encode(appBundleIdentifierLabel))
        }
        return builder
    }
}
