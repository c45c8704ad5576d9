/*
 * Builds the HTTP request for creating an app authorization: a POST to
 * appbundles/{appBundleIdentifier}/appauthorizations with a JSON body produced by the operation
 * body serializer.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateAppAuthorizationOperationSerializer : HttpSerializer.NonStreaming<CreateAppAuthorizationRequest> {
    override fun serialize(context: ExecutionContext, input: CreateAppAuthorizationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The identifier is part of the path, so a null value fails here with
        // IllegalArgumentException before any URL is built.
        val appBundleIdentifierLabel = requireNotNull(input.appBundleIdentifier) { "appBundleIdentifier is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("appbundles"))
            // The identifier uses label encoding, separate from the literal segments around it.
            add(PercentEncoding.smithyLabel.encode(appBundleIdentifierLabel))
            add(PercentEncoding.path.encode("appauthorizations"))
        }
        builder.body = HttpBody.fromBytes(serializeCreateAppAuthorizationOperationBody(context, input))
        // setMissing keeps a Content-Type the caller already set, and an empty body gets no
        // Content-Type at all.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
