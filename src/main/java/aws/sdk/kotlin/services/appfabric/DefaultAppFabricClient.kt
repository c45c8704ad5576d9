/*
 * Implements every client operation along the same path. The public method names the operation and
 * pairs its input with new serializer and deserializer instances from serde/. execute then builds
 * a per-call execution context, picks the auth scheme for that operation name, resolves
 * credentials and hands everything to one HttpOperationRunner. The runner is the only state the
 * calls share; it is created once from the configured endpoint, so every request of one client
 * goes to the same endpoint. Failures from resolving auth, resolving credentials or running the
 * request reach the caller unchanged, since execute catches nothing.
 */
package aws.sdk.kotlin.services.appfabric

import aws.sdk.kotlin.services.appfabric.auth.AppFabricAuthSchemeParametersImpl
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
import aws.sdk.kotlin.services.appfabric.serde.BatchGetUserAccessTasksOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.BatchGetUserAccessTasksOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.CreateAppAuthorizationOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.CreateAppAuthorizationOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.CreateAppBundleOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.CreateAppBundleOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.GetAppAuthorizationOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.GetAppAuthorizationOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.GetAppBundleOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.GetAppBundleOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.GetIngestionOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.GetIngestionOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.ListAppAuthorizationsOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.ListAppAuthorizationsOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.ListAppBundlesOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.ListAppBundlesOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.ListIngestionDestinationsOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.ListIngestionDestinationsOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.ListIngestionsOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.ListIngestionsOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.StartIngestionOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.StartIngestionOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.StartUserAccessTasksOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.StartUserAccessTasksOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.StopIngestionOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.StopIngestionOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.UpdateAppAuthorizationOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.UpdateAppAuthorizationOperationSerializer
import aws.sdk.kotlin.services.appfabric.serde.UpdateIngestionDestinationOperationDeserializer
import aws.sdk.kotlin.services.appfabric.serde.UpdateIngestionDestinationOperationSerializer
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpOperationRunner
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Runs each operation through its serializer and deserializer of `serde/`.
 */
internal class DefaultAppFabricClient(override val config: AppFabricClient.Config) : AppFabricClient {
    /**
     * Built from the endpoint once, at construction; sending requests somewhere else takes a new
     * client.
     */
    private val runner = HttpOperationRunner(config.endpointUrl)

    /**
     * Each call makes new serializer and deserializer instances, so none carries state from one
     * call to the next. The name string reaches only the auth scheme parameters. The default
     * provider ignores it, but a custom provider that chooses by name depends on it matching the
     * operation.
     */
    override suspend fun batchGetUserAccessTasks(input: BatchGetUserAccessTasksRequest): BatchGetUserAccessTasksResponse =
        execute("BatchGetUserAccessTasks", input, BatchGetUserAccessTasksOperationSerializer(), BatchGetUserAccessTasksOperationDeserializer())

    override suspend fun createAppAuthorization(input: CreateAppAuthorizationRequest): CreateAppAuthorizationResponse =
        execute("CreateAppAuthorization", input, CreateAppAuthorizationOperationSerializer(), CreateAppAuthorizationOperationDeserializer())

    override suspend fun createAppBundle(input: CreateAppBundleRequest): CreateAppBundleResponse =
        execute("CreateAppBundle", input, CreateAppBundleOperationSerializer(), CreateAppBundleOperationDeserializer())

    override suspend fun getAppAuthorization(input: GetAppAuthorizationRequest): GetAppAuthorizationResponse =
        execute("GetAppAuthorization", input, GetAppAuthorizationOperationSerializer(), GetAppAuthorizationOperationDeserializer())

    override suspend fun getAppBundle(input: GetAppBundleRequest): GetAppBundleResponse =
        execute("GetAppBundle", input, GetAppBundleOperationSerializer(), GetAppBundleOperationDeserializer())

    override suspend fun getIngestion(input: GetIngestionRequest): GetIngestionResponse =
        execute("GetIngestion", input, GetIngestionOperationSerializer(), GetIngestionOperationDeserializer())

    override suspend fun listAppAuthorizations(input: ListAppAuthorizationsRequest): ListAppAuthorizationsResponse =
        execute("ListAppAuthorizations", input, ListAppAuthorizationsOperationSerializer(), ListAppAuthorizationsOperationDeserializer())

    override suspend fun listAppBundles(input: ListAppBundlesRequest): ListAppBundlesResponse =
        execute("ListAppBundles", input, ListAppBundlesOperationSerializer(), ListAppBundlesOperationDeserializer())

    override suspend fun listIngestionDestinations(input: ListIngestionDestinationsRequest): ListIngestionDestinationsResponse =
        execute("ListIngestionDestinations", input, ListIngestionDestinationsOperationSerializer(), ListIngestionDestinationsOperationDeserializer())

    override suspend fun listIngestions(input: ListIngestionsRequest): ListIngestionsResponse =
        execute("ListIngestions", input, ListIngestionsOperationSerializer(), ListIngestionsOperationDeserializer())

    override suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        execute("ListTagsForResource", input, ListTagsForResourceOperationSerializer(), ListTagsForResourceOperationDeserializer())

    override suspend fun startIngestion(input: StartIngestionRequest): StartIngestionResponse =
        execute("StartIngestion", input, StartIngestionOperationSerializer(), StartIngestionOperationDeserializer())

    override suspend fun startUserAccessTasks(input: StartUserAccessTasksRequest): StartUserAccessTasksResponse =
        execute("StartUserAccessTasks", input, StartUserAccessTasksOperationSerializer(), StartUserAccessTasksOperationDeserializer())

    override suspend fun stopIngestion(input: StopIngestionRequest): StopIngestionResponse =
        execute("StopIngestion", input, StopIngestionOperationSerializer(), StopIngestionOperationDeserializer())

    override suspend fun updateAppAuthorization(input: UpdateAppAuthorizationRequest): UpdateAppAuthorizationResponse =
        execute("UpdateAppAuthorization", input, UpdateAppAuthorizationOperationSerializer(), UpdateAppAuthorizationOperationDeserializer())

    override suspend fun updateIngestionDestination(input: UpdateIngestionDestinationRequest): UpdateIngestionDestinationResponse =
        execute("UpdateIngestionDestination", input, UpdateIngestionDestinationOperationSerializer(), UpdateIngestionDestinationOperationDeserializer())

    private suspend fun <I, O> execute(
        operationName: String,
        input: I,
        serializer: HttpSerializer.NonStreaming<I>,
        deserializer: HttpDeserializer.NonStreaming<O>,
    ): O {
        // A fresh context per call keeps attributes set for one request from leaking into another.
        val context = ExecutionContext()
        // Placing the provider under its key lets code that runs with this context look it up by
        // that key; execute hands it on in no other way.
        context.attributes[IdempotencyTokenProvider.Key] = config.idempotencyTokenProvider
        // this.operationName names the builder's property, while the bare operationName resolves
        // to this method's parameter, because Kotlin prefers the local name over the receiver's
        // member. first() takes the most preferred option and throws NoSuchElementException if the
        // provider returns an empty list. With the default provider, the list is a single SigV4
        // option.
        val authOption = config.authSchemeProvider.resolveAuthScheme(AppFabricAuthSchemeParametersImpl { this.operationName = operationName }).first()
        // Credentials are resolved anew on each call, after the auth scheme is chosen, so a
        // provider whose answer changes is consulted on every request. Only the chosen scheme id
        // and these credentials reach the runner alongside the context.
        return runner.execute(context, input, serializer, deserializer, authOption.schemeId, config.credentialsProvider.resolve())
    }
}
