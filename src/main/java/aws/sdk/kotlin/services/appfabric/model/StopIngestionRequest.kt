/*
 * Names the ingestion to stop by its app bundle and ingestion identifiers. It has the same shape
 * as StartIngestionRequest but is a separate type.
 */
package aws.sdk.kotlin.services.appfabric.model

public class StopIngestionRequest private constructor(builder: Builder) {
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier
    public val ingestionIdentifier: kotlin.String? = builder.ingestionIdentifier

    public companion object {
        /**
         * Each call builds from a fresh Builder, so reusing one block yields separate requests.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.StopIngestionRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleIdentifier: kotlin.String? = null
        public var ingestionIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.StopIngestionRequest = StopIngestionRequest(this)

        internal fun correctErrors(): Builder {
            // Both identifiers are optional here, so nothing is defaulted.
            return this
        }
    }
}
