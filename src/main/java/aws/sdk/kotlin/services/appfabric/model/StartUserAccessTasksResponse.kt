/*
 * Wraps the list of UserAccessTaskItem values returned when user access tasks are started,
 * assembled through the Builder.
 */
package aws.sdk.kotlin.services.appfabric.model

public class StartUserAccessTasksResponse private constructor(builder: Builder) {
    /**
     * Null when unset. Each item guarantees a non-null app and tenantId, while its taskId and
     * error may be absent.
     */
    public val userAccessTasksList: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.UserAccessTaskItem>? = builder.userAccessTasksList

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var userAccessTasksList: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.UserAccessTaskItem>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksResponse = StartUserAccessTasksResponse(this)

        /**
         * There are no required fields, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
