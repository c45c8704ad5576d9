/*
 * Builds the GET request for listing the authorizations of one app bundle. The bundle identifier
 * becomes a path segment, and the optional paging inputs become query parameters; no body is
 * written.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListAppAuthorizationsOperationSerializer : HttpSerializer.NonStreaming<ListAppAuthorizationsRequest>  {
    override fun serialize(context: ExecutionContext, input: ListAppAuthorizationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // Checked inside the url block before any segment is added; a null identifier throws
            // IllegalArgumentException and no request is returned.
            require(input.appBundleIdentifier != null) { "appBundleIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("appbundles"))
                // For example, identifier "b1" with maxResults 10 and no nextToken gives the path
                // /appbundles/b1/appauthorizations with query maxResults=10.
                add(PercentEncoding.smithyLabel.encode("${input.appBundleIdentifier}"))
                add(PercentEncoding.path.encode("appauthorizations"))
            }
            parameters.decodedParameters(PercentEncoding.smithyLabel) {
                // Each query parameter is added only when its input is non-null, and maxResults is
                // written through toString.
                input.maxResults?.also { rawValue ->
                    add("maxResults", rawValue.toString())
                }
                input.nextToken?.also { rawValue ->
                    add("nextToken", rawValue)
                }
            }
        }
        return builder
    }
}
