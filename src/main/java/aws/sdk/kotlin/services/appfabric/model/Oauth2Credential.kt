/*
 * Pairs a client ID with a client secret. Both must be present, and the constructor enforces this
 * when build runs.
 */
package aws.sdk.kotlin.services.appfabric.model

/** OAuth2 client credentials. */
public class Oauth2Credential private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder left
     * clientId null, so build fails rather than producing a half-filled credential.
     */
    public val clientId: kotlin.String = requireNotNull(builder.clientId) { "A non-null value must be provided for clientId" }
    public val clientSecret: kotlin.String = requireNotNull(builder.clientSecret) { "A non-null value must be provided for clientSecret" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.Oauth2Credential = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var clientId: kotlin.String? = null
        public var clientSecret: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.Oauth2Credential = Oauth2Credential(this)

        /**
         * Replaces null fields with empty strings so that a following build won't throw.
         */
        internal fun correctErrors(): Builder {
            if (clientId == null) clientId = ""
            if (clientSecret == null) clientSecret = ""
            return this
        }
    }
}
