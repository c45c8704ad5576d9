/*
 * Holds only a bundle's required ARN, built through a builder block.
 */
package aws.sdk.kotlin.services.appfabric.model

/** A high level overview of an app bundle. */
public class AppBundleSummary private constructor(builder: Builder) {
    /**
     * Unlike AppBundle, it has no key ARN; build() throws IllegalArgumentException if arn is
     * unset.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.AppBundleSummary = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.AppBundleSummary = AppBundleSummary(this)

        /**
         * Replaces a missing arn with an empty string so build() succeeds.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            return this
        }
    }
}
