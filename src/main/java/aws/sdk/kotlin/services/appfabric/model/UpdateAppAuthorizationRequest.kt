/*
 * Collects what an app authorization update needs: the bundle and authorization identifiers plus a
 * credential and a tenant. It is built through the Builder lambda and is read-only afterwards.
 */
package aws.sdk.kotlin.services.appfabric.model

public class UpdateAppAuthorizationRequest private constructor(builder: Builder) {
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier
    public val appAuthorizationIdentifier: kotlin.String? = builder.appAuthorizationIdentifier
    public val credential: aws.sdk.kotlin.services.appfabric.model.Credential? = builder.credential
    /**
     * Any Tenant passed here has already passed its own non-null checks on identifier and display
     * name.
     */
    public val tenant: aws.sdk.kotlin.services.appfabric.model.Tenant? = builder.tenant

    public companion object {
        /**
         * Fields the block leaves unset stay null in the built request.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleIdentifier: kotlin.String? = null
        public var appAuthorizationIdentifier: kotlin.String? = null
        public var credential: aws.sdk.kotlin.services.appfabric.model.Credential? = null
        public var tenant: aws.sdk.kotlin.services.appfabric.model.Tenant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationRequest = UpdateAppAuthorizationRequest(this)

        /**
         * All four fields are optional, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
