/*
 * Wraps the Ingestion returned when reading an ingestion. This field is nullable, but an Ingestion
 * inside it has all eight of its fields non-null. It is created through the companion invoke and a
 * DSL block.
 */
package aws.sdk.kotlin.services.appfabric.model

public class GetIngestionResponse private constructor(builder: Builder) {
    public val ingestion: aws.sdk.kotlin.services.appfabric.model.Ingestion? = builder.ingestion

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.GetIngestionResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var ingestion: aws.sdk.kotlin.services.appfabric.model.Ingestion? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.GetIngestionResponse = GetIngestionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
