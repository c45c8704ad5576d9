/*
 * Builds the HTTP request for listing a resource's tags: a GET with no body, whose path is /tags/
 * followed by the resource ARN.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListTagsForResourceOperationSerializer : HttpSerializer.NonStreaming<ListTagsForResourceRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // Only the ARN goes through encodeLabel, so the literal segment "tags" and the "/"
            // separators stay unescaped.
            path.encoded = listOf("tags", "${input.resourceArn}".encodeLabel()).joinToString(separator = "/", prefix = "/")
        }
    }
}
