/*
 * Represents a server-side failure from AppFabric as an exception carrying an optional retry
 * delay. Instances come only from the nested Builder, through the companion invoke or copy, each
 * of which applies a configuration block and then calls build. The constructor passes the
 * builder's message to the AppFabricException base and copies retryAfterSeconds. Construction also
 * tags the error metadata so that retry handling treats the error as retryable, non-throttling and
 * server-side.
 */
package aws.sdk.kotlin.services.appfabric.model

/**
 * This error indicates that an unexpected error has occurred during the
 * processing of your request. Try your request again later.
 */
public class InternalServerException private constructor(builder: Builder) : aws.sdk.kotlin.services.appfabric.model.AppFabricException(builder.message) {
    /**
     * The duration to wait before retrying the request.
     */
    public val retryAfterSeconds: kotlin.Int? = builder.retryAfterSeconds

    /**
     * Runs on every construction, including each copy, so every instance carries these three flags
     * whatever the builder held.
     */
    init {
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.ThrottlingError] = false
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: aws.sdk.kotlin.services.appfabric.model.InternalServerException.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.InternalServerException = aws.sdk.kotlin.services.appfabric.model.InternalServerException.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("InternalServerException(")
        append("message=${message},")
        append("retryAfterSeconds=$retryAfterSeconds")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = message.hashCode()
        // A null delay and a delay of 0 hash the same here, while equals still tells them apart.
        result = 31 * result + (retryAfterSeconds ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternalServerException

        if (message != other.message) return false
        if (retryAfterSeconds != other.retryAfterSeconds) return false

        return true
    }

    public inline fun copy(block: aws.sdk.kotlin.services.appfabric.model.InternalServerException.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.appfabric.model.InternalServerException = aws.sdk.kotlin.services.appfabric.model.InternalServerException.Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        /**
         * The duration to wait before retrying the request.
         */
        public var retryAfterSeconds: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        // Seeds a builder from an existing exception, so copy changes only the fields its block
        // sets and keeps the rest.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.appfabric.model.InternalServerException) : this() {
            this.message = x.message
            this.retryAfterSeconds = x.retryAfterSeconds
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.InternalServerException = InternalServerException(this)

        // Replaces only a null message, with an empty string; retryAfterSeconds may stay null
        // because it is optional.
        internal fun correctErrors(): aws.sdk.kotlin.services.appfabric.model.InternalServerException.Builder {
            if (message == null) message = ""
            return this
        }
    }
}
