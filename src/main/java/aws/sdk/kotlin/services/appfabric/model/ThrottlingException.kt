/*
 * Raised for throttled requests, carrying an optional retryAfterSeconds besides the message sent
 * to AppFabricException. Unlike the other errors in this package, its metadata marks it both
 * retryable and a throttling error, while still typing it as a client fault.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The request was throttled; retry later. */
public class ThrottlingException private constructor(builder: Builder) : aws.sdk.kotlin.services.appfabric.model.AppFabricException(builder.message) {
    /**
     * Null when the builder set nothing. No range is enforced, so zero or negative values pass
     * through.
     */
    public val retryAfterSeconds: kotlin.Int? = builder.retryAfterSeconds

    init {
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.ThrottlingError] = true
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ThrottlingException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var retryAfterSeconds: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder {
            // Only message gets a default; retryAfterSeconds may stay null.
            if (message == null) message = ""
            return this
        }
    }
}
