/*
 * Holds the optional input for listing app authorizations: an app bundle identifier, a page size
 * and a continuation token. Every property is nullable and build performs no checks, so an empty
 * block yields a request with all three values null. Values flow from the Builder into read-only
 * properties at construction. copy reseeds a Builder from an existing request, so a caller can
 * change, for example, only nextToken.
 */
package aws.sdk.kotlin.services.appfabric.model

public class ListAppAuthorizationsRequest private constructor(builder: Builder) {
    /**
     * The name of the app bundle.
     */
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier
    /**
     * The maximum number of results to return.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    /**
     * If there are additional results, this is the token for the next set of
     * results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest = aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListAppAuthorizationsRequest(")
        append("appBundleIdentifier=$appBundleIdentifier,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Kotlin's hashCode extension on nullable values returns 0 for null, so an absent
        // identifier adds 0 instead of throwing.
        var result = appBundleIdentifier.hashCode()
        // A null maxResults and a maxResults of 0 hash the same, while equals keeps them distinct.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken.hashCode())
        return result
    }

    /**
     * Two requests are equal only if they are the same class and all three fields match, with null
     * equal only to null.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListAppAuthorizationsRequest

        if (appBundleIdentifier != other.appBundleIdentifier) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest = aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest.Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name of the app bundle.
         */
        public var appBundleIdentifier: kotlin.String? = null
        /**
         * The maximum number of results to return.
         */
        public var maxResults: kotlin.Int? = null
        /**
         * If there are additional results, this is the token for the next set of
         * results.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Copies each field as it is, so nulls carry over into the new builder.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest) : this() {
            this.appBundleIdentifier = x.appBundleIdentifier
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest = ListAppAuthorizationsRequest(this)

        // Nothing is required, so there is nothing to default and the builder is returned
        // unchanged.
        internal fun correctErrors(): aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest.Builder {
            return this
        }
    }
}
