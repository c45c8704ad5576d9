/*
 * Turns the HTTP response from creating an app bundle into a CreateAppBundleResponse. A
 * non-success status throws a service error, and otherwise a builder is filled from the JSON body
 * when one is present.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.CreateAppBundleResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateAppBundleOperationDeserializer : HttpDeserializer.NonStreaming<CreateAppBundleResponse> {
     public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateAppBundleResponse {
        // throwCreateAppBundleError returns Nothing, so on a failed status the builder code below
        // never runs.
        if (!call.response.status.isSuccess()) throwCreateAppBundleError(context, call, payload)
        val builder = CreateAppBundleResponse.Builder()
        if(payload != null) deserializeCreateAppBundleOperationBody(builder, payload)
        return builder.apply { correctErrors() }.build()
    }
}
