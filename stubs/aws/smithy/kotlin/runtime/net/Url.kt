// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.net

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/** The path and query of a request's URL; the endpoint gives the rest. */
public class UrlBuilder {
    public val path: UrlPath = UrlPath()
    public val parameters: QueryParameters = QueryParameters()

    public val encodedPathAndQuery: String get() = path.encoded + parameters.encoded
}

public class UrlPath {
    public var encoded: String = ""

    /** Sets the path from segments that are already encoded. */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = mutableListOf<String>().apply(block).joinToString("/", prefix = "/")
    }
}

public class QueryParameters {
    private val pairs = mutableListOf<Pair<String, String>>()

    public val encoded: String get() = if (pairs.isEmpty()) "" else pairs.joinToString("&", prefix = "?") { "${it.first}=${it.second}" }

    /** Adds parameters given decoded; they are encoded with encoding. */
    public fun decodedParameters(encoding: PercentEncoding, block: Adder.() -> Unit) {
        Adder(encoding).block()
    }

    public inner class Adder(private val encoding: PercentEncoding) {
        public fun add(key: String, value: String) {
            pairs += encoding.encode(key) to encoding.encode(value)
        }

        public fun append(key: String, value: String): Unit = add(key, value)
    }
}

public fun UrlBuilder.parameters(block: QueryParameters.Adder.() -> Unit): Unit = parameters.decodedParameters(PercentEncoding.SmithyLabel, block)
