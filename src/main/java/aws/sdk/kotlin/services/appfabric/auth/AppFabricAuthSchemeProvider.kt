package aws.sdk.kotlin.services.appfabric.auth

import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId

/**
 * Chooses the auth schemes an operation may be signed with, in order of preference.
 */
public interface AppFabricAuthSchemeProvider {
    public suspend fun resolveAuthScheme(params: AppFabricAuthSchemeParameters): List<AuthOption>
}

/**
 * Answers SigV4 for every operation.
 */
public object DefaultAppFabricAuthSchemeProvider : AppFabricAuthSchemeProvider {
    override suspend fun resolveAuthScheme(params: AppFabricAuthSchemeParameters): List<AuthOption> = listOf(AuthOption(AuthSchemeId.AwsSigV4))
}
