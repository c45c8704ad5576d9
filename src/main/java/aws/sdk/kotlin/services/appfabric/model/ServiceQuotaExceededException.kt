/*
 * Raised when a request would exceed a quota, carrying an optional quotaCode, serviceCode,
 * resourceId and resourceType plus the message given to AppFabricException. The init block labels
 * it a non-throttling, non-retryable client error for any code that reads these metadata
 * attributes.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The request would exceed a service quota. */
public class ServiceQuotaExceededException private constructor(builder: Builder) : aws.sdk.kotlin.services.appfabric.model.AppFabricException(builder.message) {
    public val quotaCode: kotlin.String? = builder.quotaCode
    public val resourceId: kotlin.String? = builder.resourceId
    public val resourceType: kotlin.String? = builder.resourceType
    public val serviceCode: kotlin.String? = builder.serviceCode

    /**
     * Runs after the superclass constructor, so the message is already in place when the metadata
     * is written.
     */
    init {
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.Retryable] = false
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.ThrottlingError] = false
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.appfabric.model.ServiceQuotaExceededException = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var quotaCode: kotlin.String? = null
        public var resourceId: kotlin.String? = null
        public var resourceType: kotlin.String? = null
        public var serviceCode: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.appfabric.model.ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        internal fun correctErrors(): Builder {
            // Only message gets a default, an empty string; the four detail fields may remain
            // null.
            if (message == null) message = ""
            return this
        }
    }
}
