package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAppAuthorizationsOperationDeserializer : HttpDeserialize<ListAppAuthorizationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListAppAuthorizationsResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-success status never reaches the body parsing
        // below.
        if (!response.status.isSuccess()) {
            throwListAppAuthorizationsError(context, call)
        }

        val builder = ListAppAuthorizationsResponse.Builder()

        val payload = response.body.readAll()
        // With no body, the builder keeps its defaults and the response is still built.
        if (payload != null) {
            deserializeListAppAuthorizationsOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
