/*
 * Turns an UpdateAppAuthorization HTTP response into its response object. A status that isSuccess
 * rejects is handed to throwUpdateAppAuthorizationError before any builder is made; otherwise a
 * non-null payload is parsed into the builder.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateAppAuthorizationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateAppAuthorizationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateAppAuthorizationResponse {
        if (!call.response.status.isSuccess()) throwUpdateAppAuthorizationError(context, call, payload)
        val builder = UpdateAppAuthorizationResponse.Builder()
        if (payload != null) deserializeUpdateAppAuthorizationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
