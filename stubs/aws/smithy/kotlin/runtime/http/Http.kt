// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.util.TreeMap

/** A message body. */
public abstract class HttpBody {
    /** The whole body, or null when there is none. */
    public abstract fun bytes(): ByteArray?

    public object Empty : HttpBody() {
        override fun bytes(): ByteArray? = null
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else ByteArrayContent(bytes)
    }
}

public enum class HttpMethod { GET, POST, PATCH }

public data class HttpStatusCode(val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Message headers; names match case-insensitively. */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    /** Sets the header only when it is not set yet. */
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    public val entries: Set<Map.Entry<String, String>> get() = values.entries
}

/** A request as it was sent and the response it got. */
public data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)
