package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.GetAppBundleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAppBundleOperationDeserializer : HttpDeserialize<GetAppBundleResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetAppBundleResponse {
        val response = call.response
        // The error path always throws, so the code below handles only successful responses.
        if (!response.status.isSuccess()) throwGetAppBundleError(context, call)

        val builder = GetAppBundleResponse.Builder()

        // A missing body is not an error here: the builder is built with whatever fields were set.
        response.body.readAll()?.let { deserializeGetAppBundleOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
