/*
 * Holds a required Schema and Format for processing audit logs, created by passing a DSL block to
 * the companion invoke. The private constructor checks both with requireNotNull, so build throws
 * IllegalArgumentException if either is null. Running correctErrors first replaces each null with
 * an SdkUnknown placeholder.
 */
package aws.sdk.kotlin.services.appfabric.model

/** How audit log data is processed. */
public class AuditLogProcessingConfiguration private constructor(builder: Builder) {
    public val schema: aws.sdk.kotlin.services.appfabric.model.Schema = requireNotNull(builder.schema) { "A non-null value must be provided for schema" }
    public val format: aws.sdk.kotlin.services.appfabric.model.Format = requireNotNull(builder.format) { "A non-null value must be provided for format" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.AuditLogProcessingConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var schema: aws.sdk.kotlin.services.appfabric.model.Schema? = null
        public var format: aws.sdk.kotlin.services.appfabric.model.Format? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.AuditLogProcessingConfiguration = AuditLogProcessingConfiguration(this)

        /**
         * Only null fields change, so a format already set to Format.Parquet is kept, and
         * afterwards both constructor checks pass.
         */
        internal fun correctErrors(): Builder {
            if (schema == null) schema = Schema.SdkUnknown("no value provided")
            if (format == null) format = Format.SdkUnknown("no value provided")
            return this
        }
    }
}
