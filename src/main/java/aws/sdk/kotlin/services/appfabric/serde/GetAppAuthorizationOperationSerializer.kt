/*
 * Builds the GET request for GetAppAuthorization by placing both identifiers in the path
 * /appbundles/{appBundleIdentifier}/appauthorizations/{appAuthorizationIdentifier}. No body,
 * headers or query parameters are added.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetAppAuthorizationOperationSerializer : HttpSerializer.NonStreaming<aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationRequest> {
    override fun serialize(context: ExecutionContext, input: aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // Both identifiers are checked before any segment is added. A null one fails with
            // IllegalArgumentException naming the field instead of producing a malformed path.
            requireNotNull(input.appBundleIdentifier) { "appBundleIdentifier is bound to the URI and must not be null" }
            requireNotNull(input.appAuthorizationIdentifier) { "appAuthorizationIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("appbundles"))
                // Each segment is encoded on its own. The fixed words use path encoding and the
                // identifiers use smithyLabel encoding.
                add(PercentEncoding.smithyLabel.encode(input.appBundleIdentifier))
                add(PercentEncoding.path.encode("appauthorizations"))
                add(PercentEncoding.smithyLabel.encode(input.appAuthorizationIdentifier))
            }

        }

        return builder
    }
}
