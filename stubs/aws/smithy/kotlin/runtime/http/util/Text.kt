// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.http.util

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/** Encodes the string as one path segment ('/' included). */
public fun String.encodeLabel(): String = PercentEncoding.SmithyLabel.encode(this)
