/*
 * Builds the PATCH request that updates an app authorization. The two identifiers go into the path
 * appbundles/{appBundleIdentifier}/appauthorizations/{appAuthorizationIdentifier}, and the JSON
 * body comes from serializeUpdateAppAuthorizationOperationBody.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateAppAuthorizationOperationSerializer : HttpSerializer.NonStreaming<UpdateAppAuthorizationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateAppAuthorizationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH

        // Both identifiers are required because they form the path, and a null one throws
        // IllegalArgumentException before anything is sent.
        val appBundleIdentifier = requireNotNull(input.appBundleIdentifier) { "appBundleIdentifier is bound to the URI and must not be null" }
        val appAuthorizationIdentifier = requireNotNull(input.appAuthorizationIdentifier) { "appAuthorizationIdentifier is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("appbundles"))
            // The caller's values use label encoding, while the fixed segments use plain path
            // encoding.
            add(PercentEncoding.smithyLabel.encode(appBundleIdentifier))
            add(PercentEncoding.path.encode("appauthorizations"))
            add(PercentEncoding.smithyLabel.encode(appAuthorizationIdentifier))
        }

        builder.body = HttpBody.fromBytes(serializeUpdateAppAuthorizationOperationBody(context, input))
        // Content-Type is only set when there is a body, and setMissing keeps any value already on
        // the headers.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
