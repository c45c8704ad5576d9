/*
 * Turns the HTTP response of the batch get user access tasks operation into its response model,
 * sending any non-success status to the operation's error path instead.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BatchGetUserAccessTasksOperationDeserializer : HttpDeserializer.NonStreaming<BatchGetUserAccessTasksResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchGetUserAccessTasksResponse {
        // throwBatchGetUserAccessTasksError returns Nothing, so the builder code below runs only
        // for a success status.
        if (!call.response.status.isSuccess()) throwBatchGetUserAccessTasksError(context, call, payload)
        val builder = BatchGetUserAccessTasksResponse.Builder()
        // A null payload skips body parsing and builds the response from an empty builder.
        if (payload != null) deserializeBatchGetUserAccessTasksOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
