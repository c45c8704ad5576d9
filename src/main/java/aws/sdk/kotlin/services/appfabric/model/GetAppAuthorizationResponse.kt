/*
 * Wraps the AppAuthorization returned by a read request, or null when there is none. It is built
 * through the companion invoke from a DSL block.
 */
package aws.sdk.kotlin.services.appfabric.model

public class GetAppAuthorizationResponse private constructor(builder: Builder) {
    public val appAuthorization: aws.sdk.kotlin.services.appfabric.model.AppAuthorization? = builder.appAuthorization

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appAuthorization: aws.sdk.kotlin.services.appfabric.model.AppAuthorization? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationResponse = GetAppAuthorizationResponse(this)

        /**
         * Nothing to fill in, since appAuthorization may be null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
