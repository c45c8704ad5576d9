package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListTagsForResourceOperationDeserializer : HttpDeserialize<ListTagsForResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListTagsForResourceResponse {
        val response = call.response
        // The error path throws on every non-2xx status, so the builder below only ever sees
        // success bodies.
        if (!response.status.isSuccess()) throwListTagsForResourceError(context, call)

        val builder = ListTagsForResourceResponse.Builder()

        // A missing body leaves every field of the builder unset.
        response.body.readAll()?.let { deserializeListTagsForResourceOperationBody(builder, it) }

        // Runs before build so that the built response is the corrected one.
        builder.correctErrors()
        return builder.build()
    }
}
