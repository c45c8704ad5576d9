/*
 * Carries the input of a batch lookup of user access tasks: an app bundle identifier and a list of
 * task ids. Both are optional and unchecked here. The companion invoke applies a DSL block to a
 * fresh Builder and builds it.
 */
package aws.sdk.kotlin.services.appfabric.model

public class BatchGetUserAccessTasksRequest private constructor(builder: Builder) {
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier
    public val taskIdList: kotlin.collections.List<kotlin.String>? = builder.taskIdList

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleIdentifier: kotlin.String? = null
        public var taskIdList: kotlin.collections.List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksRequest = BatchGetUserAccessTasksRequest(this)

        internal fun correctErrors(): Builder {
            // No field is required, so there is nothing to fill in and build cannot fail.
            return this
        }
    }
}
