/*
 * Carries no data: it only signals that a start-ingestion call returned, and it can be built with
 * an empty block.
 */
package aws.sdk.kotlin.services.appfabric.model

public class StartIngestionResponse private constructor(builder: Builder) {
    /**
     * invoke still runs the block on a Builder, even though that Builder has no properties to set.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.StartIngestionResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.StartIngestionResponse = StartIngestionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
