/*
 * Builds a bodiless GET request whose path is
 * appbundles/{appBundleIdentifier}/ingestions/{ingestionIdentifier}, taken from the request.
 * Literal segments use path encoding and the two identifiers use label encoding. For example,
 * identifiers "abc" and "xyz" give /appbundles/abc/ingestions/xyz.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.GetIngestionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetIngestionOperationSerializer : HttpSerializer.NonStreaming<GetIngestionRequest> {
    override fun serialize(context: ExecutionContext, input: GetIngestionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("appbundles"))
            // requireNotNull throws IllegalArgumentException with this message when the identifier
            // is null, so no request is built without both labels.
            val appBundleIdentifierLabel = requireNotNull(input.appBundleIdentifier) { "appBundleIdentifier is bound to the URI and must not be null" }
            add(PercentEncoding.smithyLabel.encode(appBundleIdentifierLabel))
            add(PercentEncoding.path.encode("ingestions"))
            val ingestionIdentifierLabel = requireNotNull(input.ingestionIdentifier) { "ingestionIdentifier is bound to the URI and must not be null" }
            add(PercentEncoding.smithyLabel.encode(ingestionIdentifierLabel))
        }
        return builder
    }
}
