/*
 * Requests user access tasks for one email within an app bundle. Both values are optional at this
 * layer and are fixed once build runs.
 */
package aws.sdk.kotlin.services.appfabric.model

public class StartUserAccessTasksRequest private constructor(builder: Builder) {
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier
    public val email: kotlin.String? = builder.email

    public companion object {
        /**
         * This is the only public way to create the request, because the class constructor is
         * private and the Builder constructor is internal.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleIdentifier: kotlin.String? = null
        public var email: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksRequest = StartUserAccessTasksRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
