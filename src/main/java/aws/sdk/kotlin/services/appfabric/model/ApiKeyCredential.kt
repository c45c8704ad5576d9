/*
 * Holds one required API key, built through a builder block.
 */
package aws.sdk.kotlin.services.appfabric.model

/** An API key credential. */
public class ApiKeyCredential private constructor(builder: Builder) {
    /**
     * build() throws IllegalArgumentException here when apiKey was never set.
     */
    public val apiKey: kotlin.String = requireNotNull(builder.apiKey) { "A non-null value must be provided for apiKey" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ApiKeyCredential = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var apiKey: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ApiKeyCredential = ApiKeyCredential(this)

        /**
         * Chained before build(), this replaces a missing key with an empty string, so building
         * cannot throw.
         */
        internal fun correctErrors(): Builder {
            if (apiKey == null) apiKey = ""
            return this
        }
    }
}
