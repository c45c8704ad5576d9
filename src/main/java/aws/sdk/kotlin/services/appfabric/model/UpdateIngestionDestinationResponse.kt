/*
 * Holds the IngestionDestination returned after an update, created by the companion invoke from a
 * Builder lambda.
 */
package aws.sdk.kotlin.services.appfabric.model

public class UpdateIngestionDestinationResponse private constructor(builder: Builder) {
    /**
     * Null when the builder never set it, so callers should check before using it.
     */
    public val ingestionDestination: aws.sdk.kotlin.services.appfabric.model.IngestionDestination? = builder.ingestionDestination

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.UpdateIngestionDestinationResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var ingestionDestination: aws.sdk.kotlin.services.appfabric.model.IngestionDestination? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.UpdateIngestionDestinationResponse = UpdateIngestionDestinationResponse(this)

        /**
         * Returns the builder unchanged, because the single field is optional.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
