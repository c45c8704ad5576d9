/*
 * Carries the single app bundle identifier for reading one app bundle. It is nullable and not
 * validated here, so a request with no identifier builds too. Create it with the companion invoke
 * and a DSL block.
 */
package aws.sdk.kotlin.services.appfabric.model

public class GetAppBundleRequest private constructor(builder: Builder) {
    public val appBundleIdentifier: kotlin.String? = builder.appBundleIdentifier

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.GetAppBundleRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundleIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.GetAppBundleRequest = GetAppBundleRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
