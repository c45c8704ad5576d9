// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.Credentials
import aws.smithy.kotlin.runtime.auth.sign
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/** Runs operations against an endpoint: serialize, set the endpoint, sign, send, deserialize. */
public class HttpOperationRunner(private val endpointUrl: String) {
    private val httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    public suspend fun <I, O> execute(
        context: ExecutionContext,
        input: I,
        serializer: HttpSerializer.NonStreaming<I>,
        deserializer: HttpDeserializer.NonStreaming<O>,
        schemeId: AuthSchemeId,
        credentials: Credentials,
    ): O {
        val request = serializer.serialize(context, input)
        val uri = URI.create(endpointUrl.trimEnd('/') + request.url.encodedPathAndQuery)
        sign(request, schemeId, credentials)
        val body = request.body.bytes()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val sent = HttpRequest.newBuilder(uri).method(request.method.name, body)
        request.headers.entries.forEach { sent.header(it.key, it.value) }
        // Each request is sent once, with no retry on a throttling or server error and no
        // interceptors, unlike the runtime's own operation execution, which retries such errors.
        val response = httpClient.sendAsync(sent.build(), BodyHandlers.ofByteArray()).await()
        val headers = Headers().apply { response.headers().map().forEach { (name, values) -> set(name, values.joinToString(",")) } }
        val payload = response.body().takeIf { it.isNotEmpty() }
        val call = HttpCall(request, HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(payload)))
        return deserializer.deserialize(context, call, payload)
    }
}
