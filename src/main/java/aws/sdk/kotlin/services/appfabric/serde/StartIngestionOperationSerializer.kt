/*
 * Builds the HTTP request for StartIngestion as a bodiless POST. Both identifiers are required and
 * become label-encoded path segments between fixed literal segments.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.StartIngestionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class StartIngestionOperationSerializer : HttpSerializer.NonStreaming<StartIngestionRequest> {
    public override fun serialize(context: ExecutionContext, input: StartIngestionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Both identifiers are checked before the path is built, so a null fails with
        // IllegalArgumentException and no partial URL is produced.
        require(input.appBundleIdentifier != null) { "appBundleIdentifier is bound to the URI and must not be null" }
        require(input.ingestionIdentifier != null) { "ingestionIdentifier is bound to the URI and must not be null" }
        // Literal segments use path encoding and identifiers use label encoding. For example,
        // identifiers ab1 and in2 give /appbundles/ab1/ingestions/in2/start.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("appbundles"))
            add(PercentEncoding.smithyLabel.encode(input.appBundleIdentifier))
            add(PercentEncoding.path.encode("ingestions"))
            add(PercentEncoding.smithyLabel.encode(input.ingestionIdentifier))
            add(PercentEncoding.path.encode("start"))
        }
        return builder
    }
}
