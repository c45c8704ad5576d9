// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.text.encoding

/** Percent-encoding (RFC 3986) of UTF-8 text, keeping the characters in kept. */
public class PercentEncoding(private val kept: Set<Char>) {
    public fun encode(value: String): String = buildString {
        for (byte in value.encodeToByteArray()) {
            val code = byte.toInt() and 0xff
            if (code.toChar() in kept) append(code.toChar()) else append("%%%02X".format(code))
        }
    }

    public companion object {
        private val unreserved = ('A'..'Z') + ('a'..'z') + ('0'..'9') + "-._~".toList()

        /** A path: pchar and '/'. */
        public val Path: PercentEncoding = PercentEncoding((unreserved + "!$&'()*+,;=:@/".toList()).toSet())

        /** One label of a path, or a query key or value: unreserved characters only. */
        public val SmithyLabel: PercentEncoding = PercentEncoding(unreserved.toSet())

        public val path: PercentEncoding @JvmName("pathEncoding") get() = Path
        public val smithyLabel: PercentEncoding @JvmName("smithyLabelEncoding") get() = SmithyLabel
    }
}
