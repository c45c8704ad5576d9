/*
 * Describes where and how an ingestion delivers data: its own ARN, the ingestion's ARN,
 * destination and processing settings, a status with a reason, and timestamps. Four fields are
 * required and checked with requireNotNull, so build throws IllegalArgumentException if arn,
 * destinationConfiguration, ingestionArn or processingConfiguration is null. createdAt, status,
 * statusReason and updatedAt may stay null. Build it through the companion invoke with a DSL
 * block.
 */
package aws.sdk.kotlin.services.appfabric.model

/** Where and how an ingestion delivers its data. */
public class IngestionDestination private constructor(builder: Builder) {
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val destinationConfiguration: aws.sdk.kotlin.services.appfabric.model.DestinationConfiguration = requireNotNull(builder.destinationConfiguration) { "A non-null value must be provided for destinationConfiguration" }
    public val ingestionArn: kotlin.String = requireNotNull(builder.ingestionArn) { "A non-null value must be provided for ingestionArn" }
    public val processingConfiguration: aws.sdk.kotlin.services.appfabric.model.ProcessingConfiguration = requireNotNull(builder.processingConfiguration) { "A non-null value must be provided for processingConfiguration" }
    /**
     * status and statusReason are separate nullable fields, and nothing here ties a reason to a
     * particular status.
     */
    public val status: aws.sdk.kotlin.services.appfabric.model.IngestionDestinationStatus? = builder.status
    public val statusReason: kotlin.String? = builder.statusReason
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.updatedAt

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.IngestionDestination = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var destinationConfiguration: aws.sdk.kotlin.services.appfabric.model.DestinationConfiguration? = null
        public var ingestionArn: kotlin.String? = null
        public var processingConfiguration: aws.sdk.kotlin.services.appfabric.model.ProcessingConfiguration? = null
        public var status: aws.sdk.kotlin.services.appfabric.model.IngestionDestinationStatus? = null
        public var statusReason: kotlin.String? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.IngestionDestination = IngestionDestination(this)

        /**
         * Only the four required fields get placeholders; the optional ones stay null. A builder
         * with just arn = "a" ends up with ingestionArn = "" and both configurations set to their
         * SdkUnknown objects, and then build succeeds.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (destinationConfiguration == null) destinationConfiguration = DestinationConfiguration.SdkUnknown
            if (ingestionArn == null) ingestionArn = ""
            if (processingConfiguration == null) processingConfiguration = ProcessingConfiguration.SdkUnknown
            return this
        }
    }
}
