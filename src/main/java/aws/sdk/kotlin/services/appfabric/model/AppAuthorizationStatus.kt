/*
 * Represents an app authorization's status as four known singleton cases plus SdkUnknown, which
 * carries any other string.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The state of an app authorization. */
public sealed class AppAuthorizationStatus {
    public abstract val value: kotlin.String

    public object PendingConnect : AppAuthorizationStatus() {
        override val value: kotlin.String get() = "PendingConnect"
    }

    public object Connected : AppAuthorizationStatus() {
        override val value: kotlin.String get() = "Connected"
    }

    public object ConnectionValidationFailed : AppAuthorizationStatus() {
        override val value: kotlin.String get() = "ConnectionValidationFailed"
    }

    public object TokenAutoRotationFailed : AppAuthorizationStatus() {
        override val value: kotlin.String get() = "TokenAutoRotationFailed"
    }

    public data class SdkUnknown(override val value: kotlin.String) : AppAuthorizationStatus()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "Connected" yields the Connected object, while
         * "connected" yields SdkUnknown("connected"). Since each case's value equals the string
         * that selects it, fromValue(s).value == s for every s.
         */
        public fun fromValue(value: kotlin.String): AppAuthorizationStatus = when (value) {
            "PendingConnect" -> PendingConnect
            "Connected" -> Connected
            "ConnectionValidationFailed" -> ConnectionValidationFailed
            "TokenAutoRotationFailed" -> TokenAutoRotationFailed
            else -> SdkUnknown(value)
        }
    }
}
