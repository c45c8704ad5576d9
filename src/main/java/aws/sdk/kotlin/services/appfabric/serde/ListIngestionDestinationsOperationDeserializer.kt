/*
 * Builds a ListIngestionDestinationsResponse from a finished HTTP call. A non-success status goes
 * to throwListIngestionDestinationsError, which never returns. Otherwise any JSON body fills a
 * builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListIngestionDestinationsOperationDeserializer : HttpDeserializer.NonStreaming<ListIngestionDestinationsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): ListIngestionDestinationsResponse {
        if (!call.response.status.isSuccess()) {
            throwListIngestionDestinationsError(context, call, payload)
        }

        val builder = ListIngestionDestinationsResponse.Builder()
        // A null payload is not an error: the response is built with its fields left unset.
        if (payload != null) {
            deserializeListIngestionDestinationsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
