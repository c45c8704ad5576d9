/*
 * Carries the input for creating an app bundle: a client token, a customer managed key identifier
 * and tags. Every field is nullable and taken straight from the builder, so omitted values stay
 * null and build cannot fail. Use the companion invoke with a DSL block to set the fields.
 */
package aws.sdk.kotlin.services.appfabric.model

public class CreateAppBundleRequest private constructor(builder: Builder) {
    public val clientToken: kotlin.String? = builder.clientToken
    public val customerManagedKeyIdentifier: kotlin.String? = builder.customerManagedKeyIdentifier
    public val tags: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.CreateAppBundleRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var customerManagedKeyIdentifier: kotlin.String? = null
        public var tags: kotlin.collections.List<aws.sdk.kotlin.services.appfabric.model.Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.CreateAppBundleRequest = CreateAppBundleRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
