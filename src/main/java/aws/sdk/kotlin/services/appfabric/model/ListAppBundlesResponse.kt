/*
 * Holds a list of AppBundleSummary items and a nextToken string, both nullable and taken as they
 * are from the builder. The companion invoke applies a DSL block to a fresh Builder and builds it.
 * build cannot throw since no field is required.
 */
package aws.sdk.kotlin.services.appfabric.model

public class ListAppBundlesResponse private constructor(builder: Builder) {
    public val appBundleSummaryList: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.AppBundleSummary>? = builder.appBundleSummaryList
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ListAppBundlesResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleSummaryList: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.AppBundleSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ListAppBundlesResponse = ListAppBundlesResponse(this)

        /**
         * Returns the builder unchanged, so a missing list stays null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
