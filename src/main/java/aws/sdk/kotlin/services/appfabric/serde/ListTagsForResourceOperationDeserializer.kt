/*
 * Turns the HTTP response of the list-tags call into a ListTagsForResourceResponse: a non-success
 * status goes to throwListTagsForResourceError, which always throws, and otherwise a builder is
 * filled from the JSON body and then built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        if (!call.response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)

        val builder = ListTagsForResourceResponse.Builder()

        // A null payload skips body parsing and leaves the builder with its defaults rather than
        // failing.
        payload?.let { deserializeListTagsForResourceOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
