/*
 * Holds a list of AppAuthorizationSummary items together with a nextToken. Both fields are
 * nullable. The list reference is stored as the builder held it, and an empty or missing list is
 * not normalized. It is created with the companion invoke and a DSL block.
 */
package aws.sdk.kotlin.services.appfabric.model

public class ListAppAuthorizationsResponse private constructor(builder: Builder) {
    public val appAuthorizationSummaryList: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.AppAuthorizationSummary>? = builder.appAuthorizationSummaryList
    /**
     * Kept as an opaque string; this class neither reads nor checks it.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appAuthorizationSummaryList: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.AppAuthorizationSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsResponse = ListAppAuthorizationsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
