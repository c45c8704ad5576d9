package aws.sdk.kotlin.services.appfabric.model

/** Credentials for an app authorization; set exactly one. */
public sealed class Credential {
    public data class Oauth2Credential(val value: aws.sdk.kotlin.services.appfabric.model.Oauth2Credential) : Credential()
    public data class ApiKeyCredential(val value: aws.sdk.kotlin.services.appfabric.model.ApiKeyCredential) : Credential()

    public object SdkUnknown : Credential()
}
