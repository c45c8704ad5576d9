/*
 * Enumerates user access task states by their wire strings. SdkUnknown preserves any string not
 * listed, so fromValue never throws.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The state of a user access task. */
public sealed class ResultStatus {
    public abstract val value: kotlin.String

    public object InProgress : ResultStatus() {
        override val value: kotlin.String get() = "IN_PROGRESS"
    }

    public object Completed : ResultStatus() {
        override val value: kotlin.String get() = "COMPLETED"
    }

    public object Failed : ResultStatus() {
        override val value: kotlin.String get() = "FAILED"
    }

    public object Expired : ResultStatus() {
        override val value: kotlin.String get() = "EXPIRED"
    }

    /**
     * Because this is a data class, two SdkUnknown instances holding the same string compare
     * equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResultStatus()

    public companion object {
        /**
         * Only exact matches count: "COMPLETED" maps to Completed, while "completed" becomes
         * SdkUnknown("completed"), whose value still returns the original text.
         */
        public fun fromValue(value: kotlin.String): ResultStatus = when (value) {
            "IN_PROGRESS" -> InProgress
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            "EXPIRED" -> Expired
            else -> SdkUnknown(value)
        }
    }
}
