/*
 * Maps authentication type strings to objects and back through value. fromValue matches exactly
 * and is case-sensitive, so "OAuth2" becomes SdkUnknown("OAuth2"), which still returns that string
 * from value.
 */
package aws.sdk.kotlin.services.appfabric.model

/** How an app authorization authenticates. */
public sealed class AuthType {
    public abstract val value: kotlin.String

    public object Oauth2 : AuthType() {
        override val value: kotlin.String get() = "oauth2"
    }

    public object ApiKey : AuthType() {
        override val value: kotlin.String get() = "apiKey"
    }

    public data class SdkUnknown(override val value: kotlin.String) : AuthType()

    public companion object {
        public fun fromValue(value: kotlin.String): AuthType = when (value) {
            "oauth2" -> Oauth2
            "apiKey" -> ApiKey
            else -> SdkUnknown(value)
        }
    }
}
