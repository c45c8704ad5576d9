/*
 * Returns the AppAuthorization produced by an update call, or null when none was set on the
 * Builder.
 */
package aws.sdk.kotlin.services.appfabric.model

public class UpdateAppAuthorizationResponse private constructor(builder: Builder) {
    public val appAuthorization: aws.sdk.kotlin.services.appfabric.model.AppAuthorization? = builder.appAuthorization

    public companion object {
        /**
         * Builds by applying the block to a fresh Builder. An empty block yields a response whose
         * appAuthorization is null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appAuthorization: aws.sdk.kotlin.services.appfabric.model.AppAuthorization? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationResponse = UpdateAppAuthorizationResponse(this)

        /**
         * There is nothing to default.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
