/*
 * Maps the wire strings for a user persona to typed cases, keeping any unrecognised string in
 * SdkUnknown instead of failing.
 */
package aws.sdk.kotlin.services.appfabric.model

/** The persona of the user who authorizes an app. */
public sealed class Persona {
    public abstract val value: kotlin.String

    public object Admin : Persona() {
        override val value: kotlin.String get() = "admin"
    }

    public object EndUser : Persona() {
        override val value: kotlin.String get() = "endUser"
    }

    public data class SdkUnknown(override val value: kotlin.String) : Persona()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "admin" gives Admin, but "Admin" gives
         * SdkUnknown("Admin").
         */
        public fun fromValue(value: kotlin.String): Persona = when (value) {
            "admin" -> Admin
            "endUser" -> EndUser
            else -> SdkUnknown(value)
        }
    }
}
