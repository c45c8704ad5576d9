package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.CreateAppBundleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateAppBundleOperationDeserializer : HttpDeserialize<CreateAppBundleResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateAppBundleResponse {
        val response = call.response

        // Non-success statuses go to the error handler before the body is read as a response.
        if (!response.status.isSuccess()) {
            throwCreateAppBundleError(context, call)
        }

        val builder = CreateAppBundleResponse.Builder()
        
        val payload = response.body.readAll()
        // With no body, the builder keeps its defaults for every field.
        if (payload != null) {
            builder.deserializeCreateAppBundleOperationBody(payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
