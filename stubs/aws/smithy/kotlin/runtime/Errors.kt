// Stand-in for the runtime this library imports (aws.smithy.kotlin.runtime), which can't be had here:
// only the members the library calls, written from its callers.
package aws.smithy.kotlin.runtime

/** Marks the builders of the library's models. */
@DslMarker
public annotation class SdkDsl

/** Marks runtime members meant for generated code. */
@RequiresOptIn
public annotation class InternalApi

/** Names a value kept in an attribute map. */
public class AttributeKey<T : Any>(public val name: String)

/** What is known of an error, as attributes. */
public open class ErrorMetadata {
    public val attributes: MutableMap<AttributeKey<*>, Any> = mutableMapOf()

    public companion object {
        public val Retryable: AttributeKey<Boolean> = AttributeKey("Retryable")
        public val ThrottlingError: AttributeKey<Boolean> = AttributeKey("ThrottlingError")
    }
}

/** What is known of an error the service answered. */
public open class ServiceErrorMetadata : ErrorMetadata() {
    public val errorCode: String? get() = attributes[ErrorCode] as String?
    public val errorMessage: String? get() = attributes[ErrorMessage] as String?

    public companion object {
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorMessage: AttributeKey<String> = AttributeKey("ErrorMessage")
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
    }
}

/** An error answered by a service. */
public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public constructor(message: String?) : this(message, null)

    public enum class ErrorType { Client, Server, Unknown }

    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
