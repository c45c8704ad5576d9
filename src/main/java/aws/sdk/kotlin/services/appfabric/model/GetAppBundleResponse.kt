/*
 * Wraps the AppBundle returned when reading an app bundle, or null if the response has none. The
 * companion invoke runs a DSL block on a fresh Builder and calls build, which cannot fail because
 * no field is required.
 */
package aws.sdk.kotlin.services.appfabric.model

public class GetAppBundleResponse private constructor(builder: Builder) {
    public val appBundle: aws.sdk.kotlin.services.appfabric.model.AppBundle? = builder.appBundle

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.GetAppBundleResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appBundle: aws.sdk.kotlin.services.appfabric.model.AppBundle? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.GetAppBundleResponse = GetAppBundleResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
