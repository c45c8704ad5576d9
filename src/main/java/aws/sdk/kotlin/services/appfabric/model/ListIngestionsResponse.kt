/*
 * Wraps the ingestion summaries and nextToken returned by a list-ingestions call as an immutable
 * value built through the nested Builder.
 */
package aws.sdk.kotlin.services.appfabric.model

public class ListIngestionsResponse private constructor(builder: Builder) {
    /**
     * This is null, not an empty list, when the builder never set it, so callers must handle both.
     */
    public val ingestions: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.IngestionSummary>? = builder.ingestions
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ListIngestionsResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var ingestions: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.IngestionSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ListIngestionsResponse = ListIngestionsResponse(this)

        /**
         * Returns the builder untouched, since both fields may be null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
