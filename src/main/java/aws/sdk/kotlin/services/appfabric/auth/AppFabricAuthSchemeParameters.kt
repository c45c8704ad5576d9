package aws.sdk.kotlin.services.appfabric.auth

/**
 * What an auth scheme provider chooses the scheme of an operation by.
 */
public interface AppFabricAuthSchemeParameters {
    /**
     * The name of the operation being called.
     */
    public val operationName: String
}
