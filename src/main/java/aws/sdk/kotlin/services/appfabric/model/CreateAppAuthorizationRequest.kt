/*
 * Carries the input for creating an app authorization: target bundle and app, auth type,
 * credential, tenant, client token and tags. All seven fields are nullable and taken straight from
 * the builder, so this class enforces no required field and build never throws. Build it with the
 * companion invoke and a DSL block.
 */
package aws.sdk.kotlin.services.appfabric.model

public class CreateAppAuthorizationRequest private constructor(builder: Builder) {
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier
    public val app: kotlin.String? = builder.app
    /**
     * Nothing here checks that authType and the Credential variant agree; AuthType.Oauth2 combined
     * with a Credential.ApiKeyCredential builds without error.
     */
    public val authType: aws.sdk.kotlin.services.appfabric.model.AuthType? = builder.authType
    public val credential: aws.sdk.kotlin.services.appfabric.model.Credential? = builder.credential
    public val tenant: aws.sdk.kotlin.services.appfabric.model.Tenant? = builder.tenant
    public val clientToken: kotlin.String? = builder.clientToken
    public val tags: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleIdentifier: kotlin.String? = null
        public var app: kotlin.String? = null
        public var authType: aws.sdk.kotlin.services.appfabric.model.AuthType? = null
        public var credential: aws.sdk.kotlin.services.appfabric.model.Credential? = null
        public var tenant: aws.sdk.kotlin.services.appfabric.model.Tenant? = null
        public var clientToken: kotlin.String? = null
        public var tags: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationRequest = CreateAppAuthorizationRequest(this)

        internal fun correctErrors(): Builder {
            // Returns the builder unchanged because no field has a placeholder.
            return this
        }
    }
}
