/*
 * Holds one required Destination, built by passing a DSL block to the companion invoke, which
 * creates a Builder, applies the block and calls build. The constructor throws
 * IllegalArgumentException while destination is still null; running correctErrors first puts
 * Destination.SdkUnknown there instead.
 */
package aws.sdk.kotlin.services.appfabric.model

/** Where audit log data is delivered. */
public class AuditLogDestinationConfiguration private constructor(builder: Builder) {
    /**
     * requireNotNull makes a missing destination fail when the object is built, not when the field
     * is read later.
     */
    public val destination: aws.sdk.kotlin.services.appfabric.model.Destination = requireNotNull(builder.destination) { "A non-null value must be provided for destination" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.AuditLogDestinationConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var destination: aws.sdk.kotlin.services.appfabric.model.Destination? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.AuditLogDestinationConfiguration = AuditLogDestinationConfiguration(this)

        internal fun correctErrors(): Builder {
            if (destination == null) destination = Destination.SdkUnknown
            return this
        }
    }
}
