/*
 * Describes one ingestion: its app, tenant, type and state, its own ARN and its bundle's ARN, and
 * its creation and update times. All eight fields are non-null and each is checked with
 * requireNotNull in the private constructor, so build throws IllegalArgumentException at the first
 * field still null. Instances come from the companion invoke and a DSL block. Running
 * correctErrors on a Builder beforehand replaces every null with a placeholder.
 */
package aws.sdk.kotlin.services.appfabric.model

/** An ingestion, which collects data from one tenant of an app. */
public class Ingestion private constructor(builder: Builder) {
    public val app: kotlin.String = requireNotNull(builder.app) { "A non-null value must be provided for app" }
    public val appBundleArn: kotlin.String = requireNotNull(builder.appBundleArn) { "A non-null value must be provided for appBundleArn" }
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val ingestionType: aws.sdk.kotlin.services.appfabric.model.IngestionType = requireNotNull(builder.ingestionType) { "A non-null value must be provided for ingestionType" }
    public val state: aws.sdk.kotlin.services.appfabric.model.IngestionState = requireNotNull(builder.state) { "A non-null value must be provided for state" }
    public val tenantId: kotlin.String = requireNotNull(builder.tenantId) { "A non-null value must be provided for tenantId" }
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updatedAt) { "A non-null value must be provided for updatedAt" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.Ingestion = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var app: kotlin.String? = null
        public var appBundleArn: kotlin.String? = null
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var ingestionType: aws.sdk.kotlin.services.appfabric.model.IngestionType? = null
        public var state: aws.sdk.kotlin.services.appfabric.model.IngestionState? = null
        public var tenantId: kotlin.String? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.Ingestion = Ingestion(this)

        /**
         * Fills each null with a placeholder: an empty string for text, Instant.EPOCH for the two
         * times and SdkUnknown("no value provided") for type and state. For example, a builder
         * with only app = "x" keeps app and gets arn = "", createdAt = EPOCH and state =
         * SdkUnknown, after which build passes every check.
         */
        internal fun correctErrors(): Builder {
            if (app == null) app = ""
            if (appBundleArn == null) appBundleArn = ""
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.EPOCH
            if (ingestionType == null) ingestionType = IngestionType.SdkUnknown("no value provided")
            if (state == null) state = IngestionState.SdkUnknown("no value provided")
            if (tenantId == null) tenantId = ""
            if (updatedAt == null) updatedAt = aws.smithy.kotlin.runtime.time.Instant.EPOCH
            return this
        }
    }
}
