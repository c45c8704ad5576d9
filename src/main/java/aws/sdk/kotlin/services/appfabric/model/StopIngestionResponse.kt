/*
 * An empty response for a stop-ingestion call: it holds no fields, and its only content is the
 * fact that the call returned.
 */
package aws.sdk.kotlin.services.appfabric.model

public class StopIngestionResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.StopIngestionResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        /**
         * Builds the empty response straight from the builder, with nothing to copy.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.StopIngestionResponse = StopIngestionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
