package aws.sdk.kotlin.services.appfabric.model

/**
 * Contains a high level overview of an ingestion.
 */
public class IngestionSummary private constructor(builder: Builder) {
    /**
     * The name or Amazon Resource Name (ARN) of the application that the
     * ingestion collects data from.
     */
    public val app: kotlin.String = requireNotNull(builder.app) { "A non-null value must be provided for app" }
    /**
     * The Amazon Resource Name (ARN) of the ingestion.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The state of the ingestion.
     */
    public val state: aws.sdk.kotlin.services.appfabric.model.IngestionState = requireNotNull(builder.state) { "A non-null value must be provided for state" }
    /**
     * The ID of the tenant that the ingestion collects data from.
     */
    public val tenantId: kotlin.String = requireNotNull(builder.tenantId) { "A non-null value must be provided for tenantId" }

    public companion object {
        /**
         * Lets callers write IngestionSummary { app = ...; arn = ... }. build() throws
         * IllegalArgumentException if any of the four required fields is still null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.IngestionSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("IngestionSummary(")
        append("app=$app,")
        append("arn=$arn,")
        append("state=$state,")
        append("tenantId=$tenantId")
        append(")")
    }

    /**
     * Folds the fields with multiplier 31, in the same order equals compares them. A new field
     * must be added to both, or equal instances could hash differently.
     */
    override fun hashCode(): kotlin.Int {
        var result = app.hashCode()
        result = 31 * result + (arn.hashCode())
        result = 31 * result + (state.hashCode())
        result = 31 * result + (tenantId.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares the exact runtime class rather than using an is-check.
        if (other == null || this::class != other::class) return false

        other as IngestionSummary

        if (app != other.app) return false
        if (arn != other.arn) return false
        if (state != other.state) return false
        if (tenantId != other.tenantId) return false

        return true
    }

    /**
     * Starts from a builder seeded with every value of this instance, so the block only overrides
     * what it sets. This instance is left unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.appfabric.model.IngestionSummary = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name or Amazon Resource Name (ARN) of the application that the
         * ingestion collects data from.
         */
        public var app: kotlin.String? = null
        /**
         * The Amazon Resource Name (ARN) of the ingestion.
         */
        public var arn: kotlin.String? = null
        /**
         * The state of the ingestion.
         */
        public var state: aws.sdk.kotlin.services.appfabric.model.IngestionState? = null
        /**
         * The ID of the tenant that the ingestion collects data from.
         */
        public var tenantId: kotlin.String? = null

        // Internal but @PublishedApi, so the inline copy can reach these constructors from
        // callers' code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.appfabric.model.IngestionSummary) : this() {
            this.app = x.app
            this.arn = x.arn
            this.state = x.state
            this.tenantId = x.tenantId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.IngestionSummary = IngestionSummary(this)

        // Fills each missing required value with a placeholder so build() cannot fail. A missing
        // state becomes SdkUnknown rather than one of the known states.
        internal fun correctErrors(): Builder {
            if (app == null) app = ""
            if (arn == null) arn = ""
            if (state == null) state = IngestionState.SdkUnknown("no value provided")
            if (tenantId == null) tenantId = ""
            return this
        }
    }
}
