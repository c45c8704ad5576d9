/*
 * Holds one page of ingestion destination summaries plus nextToken as a read-only value. A caller
 * fills a Builder inside a lambda, and the companion's invoke turns that Builder into this object.
 */
package aws.sdk.kotlin.services.appfabric.model

public class ListIngestionDestinationsResponse private constructor(builder: Builder) {
    public val ingestionDestinations: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.IngestionDestinationSummary>? = builder.ingestionDestinations
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        /**
         * Creates a fresh Builder, runs the block on it, then builds. Any field the block leaves
         * unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var ingestionDestinations: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.IngestionDestinationSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsResponse = ListIngestionDestinationsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
