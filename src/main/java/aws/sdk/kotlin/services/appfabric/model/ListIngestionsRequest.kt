/*
 * Carries the inputs of a list-ingestions call: appBundleIdentifier, an optional maxResults and
 * nextToken. The values are set on the Builder and fixed once build runs.
 */
package aws.sdk.kotlin.services.appfabric.model

public class ListIngestionsRequest private constructor(builder: Builder) {
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ListIngestionsRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleIdentifier: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ListIngestionsRequest = ListIngestionsRequest(this)

        /**
         * No field is required here, so there are no nulls to replace before building.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
