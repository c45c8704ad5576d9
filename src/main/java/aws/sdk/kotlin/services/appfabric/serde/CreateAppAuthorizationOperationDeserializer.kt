/*
 * Turns the reply to a create app authorization call into its response model. A non-2xx status
 * goes to the error path. Otherwise any body read into payload fills a builder, which is then
 * corrected and built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateAppAuthorizationOperationDeserializer : HttpDeserializer.NonStreaming<CreateAppAuthorizationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateAppAuthorizationResponse {
        if (!call.response.status.isSuccess()) throwCreateAppAuthorizationError(context, call, payload)
        val builder = CreateAppAuthorizationResponse.Builder()
        // A null payload skips body parsing, so the builder keeps its defaults.
        if (payload != null) deserializeCreateAppAuthorizationOperationBody(builder, payload)
        // Runs before build on every successful reply, even one with no body.
        builder.correctErrors()
        return builder.build()
    }
}
