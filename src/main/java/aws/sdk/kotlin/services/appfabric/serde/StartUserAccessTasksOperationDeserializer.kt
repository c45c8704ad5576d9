/*
 * Handles the HTTP response of StartUserAccessTasks. A non-success status goes to the error
 * thrower, and a successful one fills a response builder from the body, when present, before
 * building the response.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class StartUserAccessTasksOperationDeserializer : HttpDeserializer.NonStreaming<StartUserAccessTasksResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartUserAccessTasksResponse {
        // On a failed status the thrower is called before any builder exists, so an error body is
        // never parsed as a normal response.
        if (!call.response.status.isSuccess()) {
            throwStartUserAccessTasksError(context, call, payload)
        }
        val builder = StartUserAccessTasksResponse.Builder()
        // A null payload skips body parsing and yields a response with default members.
        if (payload != null) {
            deserializeStartUserAccessTasksOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
