/*
 * Models the access-denied error as an AppFabricException built through a builder block whose
 * message passes to the base class.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The caller lacks the access the action needs. */
public class AccessDeniedException private constructor(builder: Builder) : aws.sdk.kotlin.services.appfabric.model.AppFabricException(builder.message) {
    /**
     * Tags the error metadata as neither retryable nor throttling and as a client error, so code
     * reading these attributes sees a non-retryable fault of the caller.
     */
    init {
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.Retryable] = false
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.ThrottlingError] = false
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.AccessDeniedException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.AccessDeniedException = AccessDeniedException(this)

        /**
         * Turns a missing message into an empty one so that build has a message to pass on.
         */
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
