/*
 * Holds an app bundle's required ARN and optional customer-managed key ARN, built through a
 * builder block.
 */
package aws.sdk.kotlin.services.appfabric.model

/** An app bundle, which groups app authorizations. */
public class AppBundle private constructor(builder: Builder) {
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * Stays null when unset; correctErrors fills only arn and leaves this field as it was.
     */
    public val customerManagedKeyArn: kotlin.String? = builder.customerManagedKeyArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.AppBundle = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var customerManagedKeyArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.AppBundle = AppBundle(this)

        /**
         * Chained before build(), this turns a missing arn into an empty string, so build cannot
         * throw.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            return this
        }
    }
}
