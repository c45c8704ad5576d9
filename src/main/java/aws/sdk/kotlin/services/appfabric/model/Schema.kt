/*
 * Maps the schema strings "ocsf" and "raw" to typed cases, and keeps any other string verbatim in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The schema of processed audit log data. */
public sealed class Schema {
    public abstract val value: kotlin.String

    public object Ocsf : Schema() {
        override val value: kotlin.String get() = "ocsf"
    }

    public object Raw : Schema() {
        override val value: kotlin.String get() = "raw"
    }

    public data class SdkUnknown(override val value: kotlin.String) : Schema()

    public companion object {
        /**
         * Matching is case-sensitive: "RAW" does not match Raw and returns SdkUnknown("RAW").
         */
        public fun fromValue(value: kotlin.String): Schema = when (value) {
            "ocsf" -> Ocsf
            "raw" -> Raw
            else -> SdkUnknown(value)
        }
    }
}
