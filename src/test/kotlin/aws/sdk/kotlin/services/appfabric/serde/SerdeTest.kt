/*
 * Tests generated serde functions directly, with no client or service. errorOf feeds a hand-built
 * HttpCall to throwGetIngestionError and returns what it throws, and processingConfiguration
 * parses a JSON string as a ProcessingConfiguration union. The last two tests call a body
 * deserializer and a request serializer on literal input. Each test pins one mapping rule: error
 * code to exception type, union member choice, null list elements and percent-encoding of path
 * labels.
 */
package aws.sdk.kotlin.services.appfabric.serde

import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.Format
import aws.sdk.kotlin.services.appfabric.model.ListAppBundlesResponse
import aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.appfabric.model.ProcessingConfiguration
import aws.sdk.kotlin.services.appfabric.model.ResourceNotFoundException
import aws.sdk.kotlin.services.appfabric.model.Schema
import aws.sdk.kotlin.services.appfabric.model.ValidationException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SerdeTest {
    private fun errorOf(status: Int, errorType: String?, body: String): AppFabricException {
        // A null errorType leaves the header out, so the error code can only come from the body.
        val headers = Headers().apply { errorType?.let { set("X-Amzn-ErrorType", it) } }
        // The response body is empty; the error text reaches the function only through the payload
        // argument.
        val call = HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), headers, HttpBody.Empty))
        return assertThrows<AppFabricException> { throwGetIngestionError(ExecutionContext(), call, body.encodeToByteArray()) }
    }

    @Test
    fun `an error response maps to its typed exception`() {
        // The header value carries a suffix after ':', yet errorCode is expected to be the bare
        // name, so the suffix is dropped before matching. resourceId and resourceType come from
        // the body.
        val notFound = errorOf(404, "ResourceNotFoundException:http://internal.example/", """{"message":"no ingestion","resourceId":"i-1","resourceType":"Ingestion"}""")
        assertEquals("i-1", assertInstanceOf(ResourceNotFoundException::class.java, notFound).resourceId)
        assertEquals("Ingestion", (notFound as ResourceNotFoundException).resourceType)
        assertEquals("no ingestion", notFound.message)
        assertEquals("ResourceNotFoundException", notFound.sdkErrorMetadata.errorCode)

        // With no header, the code comes from __type in the body, with the namespace before '#'
        // dropped.
        val invalid = errorOf(400, null, """{"__type":"com.amazonaws.appfabric#ValidationException","message":"bad"}""")
        assertEquals("bad", assertInstanceOf(ValidationException::class.java, invalid).message)

        val unknown = errorOf(418, "TeapotException", """{"message":"short and stout"}""")
        // Comparing the exact class with ::class means a subclass would fail this check. The
        // message is still parsed from the body for an unknown code.
        assertEquals(AppFabricException::class, unknown::class)
        assertEquals("short and stout", unknown.message)

        // A body that is not JSON takes the parse-failure path and yields a base exception with
        // the parse error as its cause.
        val unparsable = errorOf(500, null, "<html>")
        assertEquals(AppFabricException::class, unparsable::class)
        assertNotNull(unparsable.cause)
    }

    private fun processingConfiguration(json: String) = JsonDeserializer(json.encodeToByteArray()).deserializeProcessingConfigurationDocument()

    @Test
    fun `a processing configuration reads its member, an unknown one or none`() {
        // The __type key is present, but the member chosen must be auditLog, with both of its enum
        // fields converted.
        val auditLog = processingConfiguration("""{"__type":"x","auditLog":{"schema":"ocsf","format":"json"}}""")
        val value = assertInstanceOf(ProcessingConfiguration.AuditLog::class.java, auditLog).value
        assertEquals(Schema.Ocsf, value.schema)
        assertEquals(Format.Json, value.format)

        // An unknown member is skipped with its whole nested value and yields SdkUnknown. An empty
        // object throws, because no member is present.
        assertEquals(ProcessingConfiguration.SdkUnknown, processingConfiguration("""{"newMember":{"a":[1,{"b":2}]}}"""))
        assertThrows<DeserializationException> { processingConfiguration("{}") }
    }

    @Test
    fun `a null element of a listed body is dropped`() {
        val builder = ListAppBundlesResponse.Builder()
        // The null element is dropped, and nextToken after the list is still read, showing the
        // reader keeps its position past the list.
        deserializeListAppBundlesOperationBody(builder, """{"appBundleSummaryList":[{"arn":"a"},null,{"arn":"b"}],"nextToken":"t"}""".encodeToByteArray())
        assertEquals(listOf("a", "b"), builder.appBundleSummaryList!!.map { it.arn })
        assertEquals("t", builder.nextToken)
    }

    @Test
    fun `an identifier holding a slash stays one path segment`() {
        val request = ListTagsForResourceRequest { resourceArn = "arn:aws:appfabric:us-east-1:1:appbundle/b 1" }
        val builder = ListTagsForResourceOperationSerializer().serialize(ExecutionContext(), request)
        // The ':' becomes %3A, '/' becomes %2F and the space becomes %20, so the whole ARN stays
        // one segment after /tags.
        assertEquals("/tags/arn%3Aaws%3Aappfabric%3Aus-east-1%3A1%3Aappbundle%2Fb%201", builder.url.encodedPathAndQuery)
    }
}
