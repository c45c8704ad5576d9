/*
 * Identifies an app tenant by a required tenantIdentifier and tenantDisplayName, both enforced
 * non-null when build constructs the object.
 */
package aws.sdk.kotlin.services.appfabric.model

/** A tenant of an app. */
public class Tenant private constructor(builder: Builder) {
    /**
     * The checks run in declaration order, so a Builder missing both fields fails with the
     * tenantIdentifier message first.
     */
    public val tenantIdentifier: kotlin.String = requireNotNull(builder.tenantIdentifier) { "A non-null value must be provided for tenantIdentifier" }
    public val tenantDisplayName: kotlin.String = requireNotNull(builder.tenantDisplayName) { "A non-null value must be provided for tenantDisplayName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.Tenant = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var tenantIdentifier: kotlin.String? = null
        public var tenantDisplayName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.Tenant = Tenant(this)

        /**
         * Turns both null fields into empty strings so that a following build passes the
         * requireNotNull checks.
         */
        internal fun correctErrors(): Builder {
            if (tenantIdentifier == null) tenantIdentifier = ""
            if (tenantDisplayName == null) tenantDisplayName = ""
            return this
        }
    }
}
