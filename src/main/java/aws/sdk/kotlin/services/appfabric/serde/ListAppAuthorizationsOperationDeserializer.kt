/*
 * Turns an HTTP response for listing app authorizations into a ListAppAuthorizationsResponse: a
 * failed status goes to the error routine, otherwise an optional JSON body fills a builder that is
 * then corrected and built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAppAuthorizationsOperationDeserializer : HttpDeserializer.NonStreaming<ListAppAuthorizationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAppAuthorizationsResponse {
        if (!call.response.status.isSuccess()) {
            throwListAppAuthorizationsError(context, call, payload)
        }

        val builder = ListAppAuthorizationsResponse.Builder()

        // A null payload skips body parsing, leaving the builder's fields at their defaults
        // instead of failing.
        if (payload != null) {
            deserializeListAppAuthorizationsOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
