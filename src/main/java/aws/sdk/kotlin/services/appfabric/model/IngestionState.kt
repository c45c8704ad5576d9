/*
 * Maps the lowercase strings "enabled" and "disabled" to objects, and anything else to SdkUnknown.
 * toString differs from value: Enabled prints "Enabled" while its value is "enabled", so code that
 * needs the exact string must read value.
 */
package aws.sdk.kotlin.services.appfabric.model

/** Whether an ingestion is running. */
public sealed class IngestionState {
    public abstract val value: kotlin.String

    public object Enabled : IngestionState() {
        override val value: kotlin.String get() = "enabled"

        override fun toString(): kotlin.String = "Enabled"
    }

    public object Disabled : IngestionState() {
        override val value: kotlin.String get() = "disabled"

        override fun toString(): kotlin.String = "Disabled"
    }

    public data class SdkUnknown(override val value: kotlin.String) : IngestionState() {
        /**
         * Without this override the data class would print "SdkUnknown(value=...)".
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): IngestionState = when (value) {
            "enabled" -> Enabled
            "disabled" -> Disabled
            else -> SdkUnknown(value)
        }
    }
}
