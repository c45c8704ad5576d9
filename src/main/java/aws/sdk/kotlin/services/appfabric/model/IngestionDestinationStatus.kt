/*
 * Maps status strings to Active and Failed and back through value. fromValue matches the exact
 * capitalized strings "Active" and "Failed"; "active" or any other string becomes SdkUnknown
 * carrying the raw text.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The state of an ingestion destination. */
public sealed class IngestionDestinationStatus {
    public abstract val value: kotlin.String

    public object Active : IngestionDestinationStatus() {
        override val value: kotlin.String get() = "Active"
    }

    public object Failed : IngestionDestinationStatus() {
        override val value: kotlin.String get() = "Failed"
    }

    public data class SdkUnknown(override val value: kotlin.String) : IngestionDestinationStatus()

    public companion object {
        public fun fromValue(value: kotlin.String): IngestionDestinationStatus = when (value) {
            "Active" -> Active
            "Failed" -> Failed
            else -> SdkUnknown(value)
        }
    }
}
