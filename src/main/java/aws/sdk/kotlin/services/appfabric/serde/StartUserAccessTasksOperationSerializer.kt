/*
 * Builds the HTTP request for StartUserAccessTasks: a POST to the fixed path /useraccess/start
 * whose body is the JSON produced by serializeStartUserAccessTasksOperationBody.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartUserAccessTasksOperationSerializer : HttpSerializer.NonStreaming<StartUserAccessTasksRequest> {
    override fun serialize(context: ExecutionContext, input: StartUserAccessTasksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/useraccess/start"
        builder.body = HttpBody.fromBytes(serializeStartUserAccessTasksOperationBody(context, input))
        // Content-Type is added only when the body is not empty, and setMissing keeps any
        // Content-Type value already set on the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
