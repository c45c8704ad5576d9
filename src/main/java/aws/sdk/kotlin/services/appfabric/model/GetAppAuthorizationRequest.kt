/*
 * Carries the two identifiers for reading one app authorization: the app bundle it belongs to and
 * the authorization itself. Both are nullable and unchecked here, so a request missing either one
 * still builds. The companion invoke applies a DSL block to a new Builder and builds it.
 */
package aws.sdk.kotlin.services.appfabric.model

public class GetAppAuthorizationRequest private constructor(builder: Builder) {
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier
    public val appAuthorizationIdentifier: kotlin.String? = builder.appAuthorizationIdentifier

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleIdentifier: kotlin.String? = null
        public var appAuthorizationIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationRequest = GetAppAuthorizationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
