/*
 * Turns an UpdateIngestionDestinationRequest into an HTTP PATCH. The three identifiers become
 * labels in the path /appbundles/{…}/ingestions/{…}/ingestiondestinations/{…}, and
 * serializeUpdateIngestionDestinationOperationBody supplies the JSON body.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.UpdateIngestionDestinationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateIngestionDestinationOperationSerializer : HttpSerializer.NonStreaming<UpdateIngestionDestinationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateIngestionDestinationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        // Each label is checked before the path is built. A null one makes requireNotNull throw
        // IllegalArgumentException with the given message, so no request is produced.
        val appBundleIdentifier = requireNotNull(input.appBundleIdentifier) { "appBundleIdentifier is bound to the URI and must not be null" }
        val ingestionIdentifier = requireNotNull(input.ingestionIdentifier) { "ingestionIdentifier is bound to the URI and must not be null" }
        val ingestionDestinationIdentifier = requireNotNull(input.ingestionDestinationIdentifier) { "ingestionDestinationIdentifier is bound to the URI and must not be null" }
        // Literal segments use path encoding, while labels use smithyLabel encoding, which also
        // escapes '/'. An identifier such as "a/b" therefore stays one segment as "a%2Fb".
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("appbundles"))
            add(PercentEncoding.smithyLabel.encode(appBundleIdentifier))
            add(PercentEncoding.path.encode("ingestions"))
            add(PercentEncoding.smithyLabel.encode(ingestionIdentifier))
            add(PercentEncoding.path.encode("ingestiondestinations"))
            add(PercentEncoding.smithyLabel.encode(ingestionDestinationIdentifier))
        }
        builder.body = HttpBody.fromBytes(serializeUpdateIngestionDestinationOperationBody(context, input))
        // setMissing keeps any Content-Type set earlier, and an empty body gets no Content-Type at
        // all.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
