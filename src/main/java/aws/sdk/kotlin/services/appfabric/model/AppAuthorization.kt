/*
 * Holds an app authorization's fields, eight required and two optional, built through a builder
 * whose build() checks each required field with requireNotNull. correctErrors, chained before
 * build(), fills every missing required field with a placeholder so the build succeeds.
 */
package aws.sdk.kotlin.services.appfabric.model

/** An app authorization: how an app bundle connects to one tenant of an app. */
public class AppAuthorization private constructor(builder: Builder) {
    public val app: kotlin.String = requireNotNull(builder.app) { "A non-null value must be provided for app" }
    public val appAuthorizationArn: kotlin.String = requireNotNull(builder.appAuthorizationArn) { "A non-null value must be provided for appAuthorizationArn" }
    public val appBundleArn: kotlin.String = requireNotNull(builder.appBundleArn) { "A non-null value must be provided for appBundleArn" }
    public val authType: aws.sdk.kotlin.services.appfabric.model.AuthType = requireNotNull(builder.authType) { "A non-null value must be provided for authType" }
    /**
     * authUrl and persona may stay null; correctErrors leaves them untouched.
     */
    public val authUrl: kotlin.String? = builder.authUrl
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val persona: aws.sdk.kotlin.services.appfabric.model.Persona? = builder.persona
    public val status: aws.sdk.kotlin.services.appfabric.model.AppAuthorizationStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val tenant: aws.sdk.kotlin.services.appfabric.model.Tenant = requireNotNull(builder.tenant) { "A non-null value must be provided for tenant" }
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updatedAt) { "A non-null value must be provided for updatedAt" }

    public companion object {
        /**
         * Calling AppAuthorization { } without setting the required fields throws
         * IllegalArgumentException naming the first missing field, in declaration order.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.AppAuthorization = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var app: kotlin.String? = null
        public var appAuthorizationArn: kotlin.String? = null
        public var appBundleArn: kotlin.String? = null
        public var authType: aws.sdk.kotlin.services.appfabric.model.AuthType? = null
        public var authUrl: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var persona: aws.sdk.kotlin.services.appfabric.model.Persona? = null
        public var status: aws.sdk.kotlin.services.appfabric.model.AppAuthorizationStatus? = null
        public var tenant: aws.sdk.kotlin.services.appfabric.model.Tenant? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.AppAuthorization = AppAuthorization(this)

        /**
         * Example: a builder with only app set comes out with empty ARNs, with createdAt and
         * updatedAt at Instant.EPOCH, with authType and status as SdkUnknown whose value is "no
         * value provided", and with a placeholder tenant.
         */
        internal fun correctErrors(): Builder {
            if (app == null) app = ""
            if (appAuthorizationArn == null) appAuthorizationArn = ""
            if (appBundleArn == null) appBundleArn = ""
            if (authType == null) authType = AuthType.SdkUnknown("no value provided")
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.EPOCH
            if (status == null) status = AppAuthorizationStatus.SdkUnknown("no value provided")
            // The tenant placeholder comes from a fresh Tenant builder passed through its own
            // correctErrors before build.
            if (tenant == null) tenant = Tenant.Builder().correctErrors().build()
            if (updatedAt == null) updatedAt = aws.smithy.kotlin.runtime.time.Instant.EPOCH
            return this
        }
    }
}
