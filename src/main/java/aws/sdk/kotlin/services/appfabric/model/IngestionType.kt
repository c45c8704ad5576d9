/*
 * Models the ingestion type as a closed set: the known AuditLog singleton, plus SdkUnknown, which
 * keeps any unrecognized string as its value so that nothing is lost.
 */
package aws.sdk.kotlin.services.appfabric.model

public sealed class IngestionType {
    public abstract val value: kotlin.String

    public object AuditLog : IngestionType() {
        override val value: kotlin.String
            get() = "auditLog"

        override fun toString(): kotlin.String = "AuditLog"
    }

    public data class SdkUnknown(override val value: kotlin.String) : IngestionType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "AuditLog" becomes SdkUnknown("AuditLog")
         * rather than AuditLog.
         */
        public fun fromValue(value: kotlin.String): IngestionType = when (value) {
            "auditLog" -> AuditLog
            else -> SdkUnknown(value)
        }

        private val values: kotlin.collections.List<IngestionType> = listOf(
            AuditLog,
        )

        public fun values(): kotlin.collections.List<IngestionType> = values
    }
}
