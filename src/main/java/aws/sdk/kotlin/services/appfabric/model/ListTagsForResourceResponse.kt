/*
 * Holds the Tag list returned for a resource, assembled by the companion invoke from a Builder
 * lambda.
 */
package aws.sdk.kotlin.services.appfabric.model

public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * Stays null if the block never assigns tags. Each Tag inside already guarantees a non-null
     * key and value.
     */
    public val tags: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var tags: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        /**
         * Nothing is required, so no defaults are filled in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
