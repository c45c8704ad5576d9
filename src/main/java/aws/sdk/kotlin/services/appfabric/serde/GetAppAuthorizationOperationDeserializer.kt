/*
 * Turns a GetAppAuthorization HTTP response into a GetAppAuthorizationResponse. A non-success
 * status goes to throwGetAppAuthorizationError, which always throws. Otherwise the JSON body, when
 * present, fills the builder.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAppAuthorizationOperationDeserializer : HttpDeserializer.NonStreaming<aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationResponse {
        if (!call.response.status.isSuccess()) {
            throwGetAppAuthorizationError(context, call, payload)
        }

        val builder = aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationResponse.Builder()

        // A null payload leaves appAuthorization unset rather than failing, and the builder is
        // still corrected and built.
        if (payload != null) {
            deserializeGetAppAuthorizationOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
