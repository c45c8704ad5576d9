/*
 * Maps format strings to Json and Parquet and back through value. fromValue is exact and
 * case-sensitive: "parquet" gives Parquet, while "Parquet" becomes SdkUnknown("Parquet") and keeps
 * that string.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The file format of processed audit log data. */
public sealed class Format {
    public abstract val value: kotlin.String

    public object Json : Format() {
        override val value: kotlin.String get() = "json"
    }

    public object Parquet : Format() {
        override val value: kotlin.String get() = "parquet"
    }

    public data class SdkUnknown(override val value: kotlin.String) : Format()

    public companion object {
        public fun fromValue(value: kotlin.String): Format = when (value) {
            "json" -> Json
            "parquet" -> Parquet
            else -> SdkUnknown(value)
        }
    }
}
