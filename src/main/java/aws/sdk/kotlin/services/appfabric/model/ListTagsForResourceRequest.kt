/*
 * Names the resource, by resourceArn, whose tags a list-tags call should return. It is built
 * through the Builder and is immutable afterwards.
 */
package aws.sdk.kotlin.services.appfabric.model

public class ListTagsForResourceRequest private constructor(builder: Builder) {
    public val resourceArn: kotlin.String? = builder.resourceArn

    public companion object {
        /**
         * The block runs on a new Builder each time, so no state carries over between calls.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var resourceArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceRequest = ListTagsForResourceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
