// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime.http.response

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode

public data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)
