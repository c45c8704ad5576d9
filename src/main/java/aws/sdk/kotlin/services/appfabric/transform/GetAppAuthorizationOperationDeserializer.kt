/*
 * Turns a GetAppAuthorization HTTP call into a GetAppAuthorizationResponse by reading the body
 * itself, unlike the buffered-payload deserializer. Failures are routed to
 * throwGetAppAuthorizationError, and successful bodies go to
 * deserializeGetAppAuthorizationOperationBody.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAppAuthorizationOperationDeserializer : HttpDeserialize<GetAppAuthorizationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetAppAuthorizationResponse {
        val response = call.response
        // throwGetAppAuthorizationError returns Nothing, so on a failure status the builder below
        // is never reached.
        if (!response.status.isSuccess()) throwGetAppAuthorizationError(context, call)

        val builder = GetAppAuthorizationResponse.Builder()

        // When readAll yields null, no fields are set and the builder goes straight to
        // correctErrors.
        response.body.readAll()?.let { deserializeGetAppAuthorizationOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
