/*
 * Turns a list-app-bundles HTTP response into a ListAppBundlesResponse. A non-success status goes
 * to throwListAppBundlesError, which always throws; otherwise the JSON body, if present, fills a
 * builder that is corrected and then built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListAppBundlesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAppBundlesOperationDeserializer : HttpDeserializer.NonStreaming<ListAppBundlesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAppBundlesResponse {
        if (!call.response.status.isSuccess()) throwListAppBundlesError(context, call, payload)
        val builder = ListAppBundlesResponse.Builder()
        // A null payload skips body parsing and leaves every field at its builder default instead
        // of failing.
        payload?.let { deserializeListAppBundlesOperationBody(builder, it) }
        return builder.apply { correctErrors() }.build()
    }
}
