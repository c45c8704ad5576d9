/*
 * Wraps the optional list of UserAccessResultItem values returned by a batch lookup of user access
 * tasks. The companion invoke builds it from a DSL block. Because the field is nullable, a missing
 * list stays null rather than becoming empty.
 */
package aws.sdk.kotlin.services.appfabric.model

public class BatchGetUserAccessTasksResponse private constructor(builder: Builder) {
    public val userAccessResultsList: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.UserAccessResultItem>? = builder.userAccessResultsList

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var userAccessResultsList: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.UserAccessResultItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksResponse = BatchGetUserAccessTasksResponse(this)

        /**
         * Returns the builder untouched, as no field needs a placeholder.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
