// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
// Signing is a plain stand-in too: sign() names the scheme and the access key id in the Authorization
// header and computes no signature.
package aws.smithy.kotlin.runtime.auth

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

public data class AuthSchemeId(val id: String) {
    public companion object {
        public val AwsSigV4: AuthSchemeId = AuthSchemeId("aws.auth#sigv4")
    }
}

/** A scheme an operation may be signed with. */
public data class AuthOption(val schemeId: AuthSchemeId)

public data class Credentials(val accessKeyId: String, val secretAccessKey: String)

public fun interface CredentialsProvider {
    public suspend fun resolve(): Credentials
}

/** Stand-in signing: sets the Authorization header to the scheme and the access key id, without a signature. */
public fun sign(request: HttpRequestBuilder, schemeId: AuthSchemeId, credentials: Credentials) {
    request.headers["Authorization"] = "${schemeId.id} Credential=${credentials.accessKeyId}"
}
