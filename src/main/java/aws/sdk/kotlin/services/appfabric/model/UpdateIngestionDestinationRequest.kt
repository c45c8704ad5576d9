/*
 * Targets one ingestion destination by three identifiers (bundle, ingestion and destination) and
 * supplies a DestinationConfiguration to apply. All four values are nullable here and are fixed
 * once build reads them from the Builder.
 */
package aws.sdk.kotlin.services.appfabric.model

public class UpdateIngestionDestinationRequest private constructor(builder: Builder) {
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier
    public val ingestionIdentifier: kotlin.String? = builder.ingestionIdentifier
    public val ingestionDestinationIdentifier: kotlin.String? = builder.ingestionDestinationIdentifier
    /**
     * Stored as the declared DestinationConfiguration type; this class does not inspect its
     * contents.
     */
    public val destinationConfiguration: aws.sdk.kotlin.services.appfabric.model.DestinationConfiguration? = builder.destinationConfiguration

    public companion object {
        /**
         * Every invoke starts from a new Builder, so values set in one block never carry into the
         * next.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.UpdateIngestionDestinationRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleIdentifier: kotlin.String? = null
        public var ingestionIdentifier: kotlin.String? = null
        public var ingestionDestinationIdentifier: kotlin.String? = null
        public var destinationConfiguration: aws.sdk.kotlin.services.appfabric.model.DestinationConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.UpdateIngestionDestinationRequest = UpdateIngestionDestinationRequest(this)

        /**
         * No field is required, so no empty-string defaults are applied before building.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
