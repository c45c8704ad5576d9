/*
 * Builds a ListIngestionDestinationsResponse from an HTTP call. A non-success status is handed to
 * throwListIngestionDestinationsError, which always throws. Otherwise the whole body is read and
 * parsed into a builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.appfabric.transform

import aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListIngestionDestinationsOperationDeserializer : HttpDeserialize<ListIngestionDestinationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListIngestionDestinationsResponse {
        val response = call.response

        // Because the error function returns Nothing, execution never continues past this branch
        // on failure.
        if (!response.status.isSuccess()) {
            throwListIngestionDestinationsError(context, call)
        }

        val builder = ListIngestionDestinationsResponse.Builder()

        val bytes = response.body.readAll()
        // A null body skips parsing, leaving the builder's defaults.
        if (bytes != null) {
            deserializeListIngestionDestinationsOperationBody(builder, bytes)
        }
        builder.correctErrors()
        return builder.build()
    }
}
