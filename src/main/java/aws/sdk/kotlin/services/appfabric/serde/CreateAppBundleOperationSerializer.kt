/*
 * Builds the HTTP request that creates an app bundle. The serializer fixes the method and path,
 * then hands the request to the body function, which writes the fields into one JSON object and
 * returns its bytes. Those bytes become the request body, and a JSON content type is added unless
 * one is already set.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.CreateAppBundleRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class CreateAppBundleOperationSerializer : HttpSerializer.NonStreaming<CreateAppBundleRequest> {
    override fun serialize(context: ExecutionContext, input: CreateAppBundleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is a constant, so no field of the input appears in the URL.
        builder.url {
            path.encoded = "/appbundles"
        }

        val payload = serializeCreateAppBundleOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header already on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeCreateAppBundleOperationBody(context: ExecutionContext, input: CreateAppBundleRequest): ByteArray {
    val serializer = JsonSerializer()

    // Each descriptor ties a JSON key to its kind, and the object descriptor groups them so
    // beginStruct can open one JSON object.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CUSTOMERMANAGEDKEYIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customerManagedKeyIdentifier"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CUSTOMERMANAGEDKEYIDENTIFIER_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // without a caller-supplied token, a generated idempotency token is sent
            input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
            // A null key identifier leaves its key out of the JSON entirely.
            input.customerManagedKeyIdentifier?.let { field(CUSTOMERMANAGEDKEYIDENTIFIER_DESCRIPTOR, it) }
            // Null tags omit the key, while an empty list still writes an empty tags array.
            input.tags?.let { list ->
                listField(TAGS_DESCRIPTOR) {
                    list.forEach {
                        // Each tag is written as a nested object by serializeTagDocument.
                        serializeSdkSerializable(it.asSdkSerializable(::serializeTagDocument))
                    }
                }
            }
        }
        .endStruct()

    // With no key identifier and no tags, the result holds only the clientToken field.
    return serializer.toByteArray()
}
