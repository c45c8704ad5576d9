/*
 * Declares the client contract and its configuration. A caller builds a Config through the builder
 * block passed to the companion's invoke, which also creates the DefaultAppFabricClient that
 * serves the operations. Config reads each builder field once, at construction. It checks that
 * region and the credentials provider are set, and it fills the endpoint, idempotency token
 * provider and auth scheme provider with defaults when they are left null. Later changes to a
 * builder therefore never reach a Config already built from it.
 */
package aws.sdk.kotlin.services.appfabric

import aws.sdk.kotlin.services.appfabric.auth.AppFabricAuthSchemeProvider
import aws.sdk.kotlin.services.appfabric.auth.DefaultAppFabricAuthSchemeProvider
import aws.sdk.kotlin.services.appfabric.model.AppFabricException
import aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksRequest
import aws.sdk.kotlin.services.appfabric.model.BatchGetUserAccessTasksResponse
import aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationRequest
import aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationResponse
import aws.sdk.kotlin.services.appfabric.model.CreateAppBundleRequest
import aws.sdk.kotlin.services.appfabric.model.CreateAppBundleResponse
import aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationRequest
import aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationResponse
import aws.sdk.kotlin.services.appfabric.model.GetAppBundleRequest
import aws.sdk.kotlin.services.appfabric.model.GetAppBundleResponse
import aws.sdk.kotlin.services.appfabric.model.GetIngestionRequest
import aws.sdk.kotlin.services.appfabric.model.GetIngestionResponse
import aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsRequest
import aws.sdk.kotlin.services.appfabric.model.ListAppAuthorizationsResponse
import aws.sdk.kotlin.services.appfabric.model.ListAppBundlesRequest
import aws.sdk.kotlin.services.appfabric.model.ListAppBundlesResponse
import aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsRequest
import aws.sdk.kotlin.services.appfabric.model.ListIngestionDestinationsResponse
import aws.sdk.kotlin.services.appfabric.model.ListIngestionsRequest
import aws.sdk.kotlin.services.appfabric.model.ListIngestionsResponse
import aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.appfabric.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.appfabric.model.StartIngestionRequest
import aws.sdk.kotlin.services.appfabric.model.StartIngestionResponse
import aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksRequest
import aws.sdk.kotlin.services.appfabric.model.StartUserAccessTasksResponse
import aws.sdk.kotlin.services.appfabric.model.StopIngestionRequest
import aws.sdk.kotlin.services.appfabric.model.StopIngestionResponse
import aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationRequest
import aws.sdk.kotlin.services.appfabric.model.UpdateAppAuthorizationResponse
import aws.sdk.kotlin.services.appfabric.model.UpdateIngestionDestinationRequest
import aws.sdk.kotlin.services.appfabric.model.UpdateIngestionDestinationResponse
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.auth.CredentialsProvider
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider

/**
 * The client of the AppFabric service: one call per operation, which answers the operation's response or
 * throws its error (an [AppFabricException]).
 */
public interface AppFabricClient {
    /**
     * The settings the client was built with; every Config property is a val, so they stay fixed
     * for the client's lifetime.
     */
    public val config: Config

    /**
     * Each operation is a suspend function, so it must be called from a coroutine, as the example
     * does under runBlocking.
     */
    public suspend fun batchGetUserAccessTasks(input: BatchGetUserAccessTasksRequest): BatchGetUserAccessTasksResponse
    public suspend fun createAppAuthorization(input: CreateAppAuthorizationRequest): CreateAppAuthorizationResponse
    public suspend fun createAppBundle(input: CreateAppBundleRequest): CreateAppBundleResponse
    public suspend fun getAppAuthorization(input: GetAppAuthorizationRequest): GetAppAuthorizationResponse
    public suspend fun getAppBundle(input: GetAppBundleRequest): GetAppBundleResponse
    public suspend fun getIngestion(input: GetIngestionRequest): GetIngestionResponse
    public suspend fun listAppAuthorizations(input: ListAppAuthorizationsRequest): ListAppAuthorizationsResponse
    public suspend fun listAppBundles(input: ListAppBundlesRequest): ListAppBundlesResponse
    public suspend fun listIngestionDestinations(input: ListIngestionDestinationsRequest): ListIngestionDestinationsResponse
    public suspend fun listIngestions(input: ListIngestionsRequest): ListIngestionsResponse
    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse
    public suspend fun startIngestion(input: StartIngestionRequest): StartIngestionResponse
    public suspend fun startUserAccessTasks(input: StartUserAccessTasksRequest): StartUserAccessTasksResponse
    public suspend fun stopIngestion(input: StopIngestionRequest): StopIngestionResponse
    public suspend fun updateAppAuthorization(input: UpdateAppAuthorizationRequest): UpdateAppAuthorizationResponse
    public suspend fun updateIngestionDestination(input: UpdateIngestionDestinationRequest): UpdateIngestionDestinationResponse

    /**
     * invoke applies the caller's block to a fresh builder and then builds, so a missing required
     * setting fails here with IllegalArgumentException before any client exists.
     */
    public companion object {
        /** Builds a client, as in `AppFabricClient { region = "us-east-1"; credentialsProvider = ... }`. */
        public operator fun invoke(block: Config.Builder.() -> Unit): AppFabricClient = DefaultAppFabricClient(Config.Builder().apply(block).build())
    }

    /**
     * The private constructor leaves Builder.build as the only way to make a Config.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * region is declared before endpointUrl because the endpoint default reads it; Kotlin
         * initializes properties in declaration order, so moving region below would leave it unset
         * when read. For region us-east-1 and no endpointUrl, the default host name embeds
         * us-east-1.
         */
        public val region: String = requireNotNull(builder.region) { "region must be set" }

        /** Where requests go; by default the service's endpoint in [region]. */
        public val endpointUrl: String = builder.endpointUrl ?: "https://appfabric.$region.amazonaws.com"
        /**
         * As with region, a null here makes construction throw IllegalArgumentException carrying
         * the shown message.
         */
        public val credentialsProvider: CredentialsProvider = requireNotNull(builder.credentialsProvider) { "credentialsProvider must be set" }

        /** Gives the clientToken of a create that the caller left without one. */
        public val idempotencyTokenProvider: IdempotencyTokenProvider = builder.idempotencyTokenProvider ?: IdempotencyTokenProvider.Default
        /**
         * The default provider answers SigV4 for every operation, so only a custom provider
         * changes the scheme requests are signed with.
         */
        public val authSchemeProvider: AppFabricAuthSchemeProvider = builder.authSchemeProvider ?: DefaultAppFabricAuthSchemeProvider

        /**
         * Every field starts null, meaning unset: Config then takes its default or, for region and
         * credentialsProvider, rejects the build.
         */
        @SdkDsl
        public class Builder {
            public var region: String? = null
            public var endpointUrl: String? = null
            public var credentialsProvider: CredentialsProvider? = null
            public var idempotencyTokenProvider: IdempotencyTokenProvider? = null
            public var authSchemeProvider: AppFabricAuthSchemeProvider? = null

            /**
             * Being internal, the constructor cannot be called from outside the module, so outside
             * code reaches a builder through AppFabricClient's companion invoke.
             */
            @PublishedApi
            internal constructor()

            /**
             * Each call makes a new Config from the builder's current values.
             */
            @PublishedApi
            internal fun build(): Config = Config(this)
        }
    }
}
