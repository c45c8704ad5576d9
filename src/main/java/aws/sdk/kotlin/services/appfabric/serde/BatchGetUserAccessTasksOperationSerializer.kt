/*
 * Builds the HTTP request for BatchGetUserAccessTasks as a POST to the fixed path
 * /useraccess/batchget. The JSON body comes from serializeBatchGetUserAccessTasksOperationBody.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BatchGetUserAccessTasksOperationSerializer : HttpSerializer.NonStreaming<BatchGetUserAccessTasksRequest> {
    override fun serialize(context: ExecutionContext, input: BatchGetUserAccessTasksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Only the path is set on the URL, with no query or path parameters, so all input travels
        // in the body.
        builder.url {
            path.encoded = "/useraccess/batchget"
        }
        val payload = serializeBatchGetUserAccessTasksOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type that was already set in place, so JSON is only the
        // default.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
