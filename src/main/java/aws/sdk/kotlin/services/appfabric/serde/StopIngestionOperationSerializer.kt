/*
 * Builds the StopIngestion request: a POST with no body whose path is
 * /appbundles/{appBundleIdentifier}/ingestions/{ingestionIdentifier}/stop, with both identifiers
 * taken from the input.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.StopIngestionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class StopIngestionOperationSerializer : HttpSerializer.NonStreaming<StopIngestionRequest> {
    override fun serialize(context: ExecutionContext, input: StopIngestionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Both identifiers must be non-null because they form path segments; requireNotNull throws
        // IllegalArgumentException with this message before any of the path is built.
        val appBundleIdentifierLabel = requireNotNull(input.appBundleIdentifier) { "appBundleIdentifier is bound to the URI and must not be null" }
        val ingestionIdentifierLabel = requireNotNull(input.ingestionIdentifier) { "ingestionIdentifier is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("appbundles"))
            // The literal segments use path encoding, while the labels supplied by the caller use
            // smithyLabel encoding, and each is added as its own encoded segment.
            add(PercentEncoding.smithyLabel.encode(appBundleIdentifierLabel))
            add(PercentEncoding.path.encode("ingestions"))
            add(PercentEncoding.smithyLabel.encode(ingestionIdentifierLabel))
            add(PercentEncoding.path.encode("stop"))
        }
        // No body and no Content-Type header are set on this request.
        return builder
    }
}
