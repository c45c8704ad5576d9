/*
 * Exercises AppFabricClient end to end against a service started from AppFabricStandIn. Each test
 * builds real requests, lets the client serialize and send them to service.endpointUrl, and checks
 * the deserialized responses or the typed exceptions thrown. JUnit creates a new test instance per
 * method by default, so each test gets its own service and client, and stop() closes the service
 * afterwards. State such as a started ingestion therefore does not carry over. The helpers
 * bundle() and authorization() create the resources most tests build on, while the seeded
 * identifiers name data the service holds from the start.
 */
package aws.sdk.kotlin.services.appfabric

import appfabric.standin.AppFabricStandIn
import aws.sdk.kotlin.services.appfabric.model.*
import aws.smithy.kotlin.runtime.auth.Credentials
import aws.smithy.kotlin.runtime.auth.CredentialsProvider
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class AppFabricClientTest {
    /**
     * Property initializers run top to bottom, so service must start before client() reads
     * service.endpointUrl. With the two lines swapped, client would be built while service is
     * still null.
     */
    private val service = AppFabricStandIn(0).start()
    private val client = client()

    // The bundle, ingestion and destination of the stand-in's seed data, by their UUIDs.
    private val seededBundle = "8e3a1d2c-5b7f-4c9e-a6d1-0f2b3c4d5e6f"
    private val seededIngestion = "1f4e2a3b-6c7d-4e8f-9a0b-1c2d3e4f5a6b"
    private val seededDestination = "7a6b5c4d-3e2f-4a1b-8c9d-0e1f2a3b4c5d"

    /**
     * Every client targets the same service with fixed credentials. Passing tokens lets a test
     * decide the token the client fills in when a request omits clientToken, as the last test
     * does.
     */
    private fun client(tokens: IdempotencyTokenProvider? = null) = AppFabricClient {
        region = "us-east-1"
        endpointUrl = service.endpointUrl
        credentialsProvider = CredentialsProvider { Credentials("AKIDTEST", "secret") }
        idempotencyTokenProvider = tokens
    }

    @AfterEach
    fun stop() = service.close()

    /**
     * Returns the full ARN. Tests that need the bare identifier take substringAfterLast('/'), so
     * an ARN ending in "appbundle/abc" gives "abc".
     */
    private suspend fun bundle(): String = client.createAppBundle(CreateAppBundleRequest {}).appBundle!!.arn

    /**
     * Creates an OAuth2 authorization for SLACK with tenant t1 and one tag. Later tests rely on
     * these values: t1 in listAppAuthorizations and startUserAccessTasks, and the team/security
     * tag in listTagsForResource.
     */
    private suspend fun authorization(bundleArn: String): AppAuthorization = client.createAppAuthorization(CreateAppAuthorizationRequest {
        appBundleIdentifier = bundleArn
        app = "SLACK"
        authType = AuthType.Oauth2
        credential = Credential.Oauth2Credential(Oauth2Credential { clientId = "id"; clientSecret = "secret" })
        tenant = Tenant { tenantIdentifier = "t1"; tenantDisplayName = "Tenant one" }
        tags = listOf(Tag { key = "team"; value = "security" })
    }).appAuthorization!!

    @Test
    fun createAppBundle() = runBlocking {
        val bundle = client.createAppBundle(CreateAppBundleRequest { customerManagedKeyIdentifier = "arn:aws:kms:us-east-1:1:key/k" }).appBundle!!
        assertEquals("arn:aws:kms:us-east-1:1:key/k", bundle.customerManagedKeyArn)
        // A second create without clientToken must make a new bundle, so its ARN has to differ.
        assertNotEquals(bundle.arn, bundle())
    }

    @Test
    fun getAppBundle() = runBlocking {
        val arn = bundle()
        // The request uses only the bare identifier, yet the response must return the full ARN.
        assertEquals(arn, client.getAppBundle(GetAppBundleRequest { appBundleIdentifier = arn.substringAfterLast('/') }).appBundle!!.arn)
    }

    @Test
    fun listAppBundles() = runBlocking {
        val created = listOf(bundle(), bundle())
        val first = client.listAppBundles(ListAppBundlesRequest { maxResults = 2 })
        val second = client.listAppBundles(ListAppBundlesRequest { maxResults = 2; nextToken = first.nextToken })
        // With maxResults 2, page one is expected to hold the seeded bundle and then the first
        // created one, and page two only the second one with no nextToken. This holds only if the
        // service lists the seed first and then bundles in creation order. Page one compares bare
        // ids because seededBundle is one; page two compares full ARNs.
        assertEquals(listOf(seededBundle, created[0].substringAfterLast('/')), first.appBundleSummaryList!!.map { it.arn.substringAfterLast('/') })
        assertEquals(listOf(created[1]), second.appBundleSummaryList!!.map { it.arn })
        assertNull(second.nextToken)
    }

    @Test
    fun createAppAuthorization() = runBlocking {
        val arn = bundle()
        val authorization = authorization(arn)
        assertEquals(arn, authorization.appBundleArn)
        assertEquals(AuthType.Oauth2, authorization.authType)
        // A new authorization starts out as PendingConnect.
        assertEquals(AppAuthorizationStatus.PendingConnect, authorization.status)
        assertEquals("Tenant one", authorization.tenant.tenantDisplayName)
    }

    @Test
    fun getAppAuthorization() = runBlocking {
        val arn = bundle()
        val created = authorization(arn)
        // The bundle is addressed here by full ARN and the authorization by bare id, so both
        // identifier forms pass through the path labels.
        val read = client.getAppAuthorization(GetAppAuthorizationRequest {
            appBundleIdentifier = arn
            appAuthorizationIdentifier = created.appAuthorizationArn.substringAfterLast('/')
        }).appAuthorization!!
        assertEquals(created.appAuthorizationArn, read.appAuthorizationArn)
        assertEquals(created.createdAt, read.createdAt)
    }

    @Test
    fun listAppAuthorizations() = runBlocking {
        val arn = bundle()
        val created = authorization(arn)
        // single() fails unless exactly one summary comes back, which holds because the bundle is
        // new.
        val summary = client.listAppAuthorizations(ListAppAuthorizationsRequest { appBundleIdentifier = arn }).appAuthorizationSummaryList!!.single()
        assertEquals(created.appAuthorizationArn, summary.appAuthorizationArn)
        assertEquals("t1", summary.tenant.tenantIdentifier)
    }

    @Test
    fun updateAppAuthorization() = runBlocking {
        val arn = bundle()
        val created = authorization(arn)
        val updated = client.updateAppAuthorization(UpdateAppAuthorizationRequest {
            appBundleIdentifier = arn
            // This time the full authorization ARN is used as the identifier. The credential
            // switches from OAuth2 to an API key.
            appAuthorizationIdentifier = created.appAuthorizationArn
            credential = Credential.ApiKeyCredential(ApiKeyCredential { apiKey = "key" })
            tenant = Tenant { tenantIdentifier = "t2"; tenantDisplayName = "Tenant two" }
        }).appAuthorization!!
        assertEquals("t2", updated.tenant.tenantIdentifier)
        // Replacing the credential and tenant is expected to leave the status at PendingConnect.
        assertEquals(AppAuthorizationStatus.PendingConnect, updated.status)
    }

    @Test
    fun listTagsForResource() = runBlocking {
        val authorization = authorization(bundle())
        // Comparing key/value pairs checks both the order and the content of the tag list.
        val tags = client.listTagsForResource(ListTagsForResourceRequest { resourceArn = authorization.appAuthorizationArn }).tags!!
        assertEquals(listOf("team" to "security"), tags.map { it.key to it.value })
    }

    @Test
    fun getIngestion() = runBlocking {
        // Relies on the seeded ingestion being an audit-log ingestion that starts Disabled with a
        // fixed creation time.
        val ingestion = client.getIngestion(GetIngestionRequest { appBundleIdentifier = seededBundle; ingestionIdentifier = seededIngestion }).ingestion!!
        assertEquals(IngestionType.AuditLog, ingestion.ingestionType)
        assertEquals(IngestionState.Disabled, ingestion.state)
        assertEquals(java.time.Instant.parse("2024-01-15T09:00:00Z"), ingestion.createdAt)
    }

    @Test
    fun listIngestions() = runBlocking {
        val ingestion = client.listIngestions(ListIngestionsRequest { appBundleIdentifier = seededBundle }).ingestions!!.single()
        assertEquals(seededIngestion, ingestion.arn.substringAfterLast('/'))
        assertEquals("OKTA", ingestion.app)
    }

    @Test
    fun startIngestion() = runBlocking {
        // The startIngestion response is ignored, and the new state is read back through
        // getIngestion.
        client.startIngestion(StartIngestionRequest { appBundleIdentifier = seededBundle; ingestionIdentifier = seededIngestion })
        val ingestion = client.getIngestion(GetIngestionRequest { appBundleIdentifier = seededBundle; ingestionIdentifier = seededIngestion }).ingestion!!
        assertEquals(IngestionState.Enabled, ingestion.state)
    }

    @Test
    fun stopIngestion() = runBlocking {
        client.startIngestion(StartIngestionRequest { appBundleIdentifier = seededBundle; ingestionIdentifier = seededIngestion })
        // Starting first means the final Disabled state shows that stop undid start, not merely
        // that the seed was left alone.
        client.stopIngestion(StopIngestionRequest { appBundleIdentifier = seededBundle; ingestionIdentifier = seededIngestion })
        val ingestion = client.getIngestion(GetIngestionRequest { appBundleIdentifier = seededBundle; ingestionIdentifier = seededIngestion }).ingestion!!
        assertEquals(IngestionState.Disabled, ingestion.state)
    }

    @Test
    fun listIngestionDestinations() = runBlocking {
        val destinations = client.listIngestionDestinations(ListIngestionDestinationsRequest {
            appBundleIdentifier = seededBundle
            ingestionIdentifier = seededIngestion
        }).ingestionDestinations!!
        assertEquals(listOf(seededDestination), destinations.map { it.arn.substringAfterLast('/') })
    }

    @Test
    fun updateIngestionDestination() = runBlocking {
        // The request sends only an audit-log destination configuration with a Firehose stream.
        // The processing configuration and status checked below come from the service's stored
        // destination.
        val destination = client.updateIngestionDestination(UpdateIngestionDestinationRequest {
            appBundleIdentifier = seededBundle
            ingestionIdentifier = seededIngestion
            ingestionDestinationIdentifier = seededDestination
            destinationConfiguration = DestinationConfiguration.AuditLog(AuditLogDestinationConfiguration {
                destination = Destination.FirehoseStream(FirehoseStream { streamName = "audit-stream" })
            })
        }).ingestionDestination!!
        // assertInstanceOf returns its argument cast to the checked type, so .value reads the
        // union member's payload.
        val auditLog = assertInstanceOf(DestinationConfiguration.AuditLog::class.java, destination.destinationConfiguration).value
        assertEquals("audit-stream", assertInstanceOf(Destination.FirehoseStream::class.java, auditLog.destination).value.streamName)
        val processing = assertInstanceOf(ProcessingConfiguration.AuditLog::class.java, destination.processingConfiguration).value
        assertEquals(Schema.Ocsf, processing.schema)
        assertEquals(IngestionDestinationStatus.Active, destination.status)
    }

    @Test
    fun startUserAccessTasks() = runBlocking {
        val arn = bundle()
        authorization(arn)
        // One task is expected per authorization in the bundle, and the pair SLACK/t1 matches what
        // authorization() created.
        val tasks = client.startUserAccessTasks(StartUserAccessTasksRequest { appBundleIdentifier = arn; email = "a@example.com" }).userAccessTasksList!!
        assertEquals(listOf("SLACK" to "t1"), tasks.map { it.app to it.tenantId })
    }

    @Test
    fun batchGetUserAccessTasks() = runBlocking {
        val arn = bundle()
        authorization(arn)
        val task = client.startUserAccessTasks(StartUserAccessTasksRequest { appBundleIdentifier = arn; email = "a@example.com" }).userAccessTasksList!!.single()
        // Results are expected in taskIdList order: index 0 is the real task and index 1 the
        // unknown id. The unknown id is reported as a per-item taskError instead of failing the
        // whole call.
        val results = client.batchGetUserAccessTasks(BatchGetUserAccessTasksRequest {
            appBundleIdentifier = arn
            taskIdList = listOf(task.taskId!!, "no-such-task")
        }).userAccessResultsList!!
        assertEquals("a@example.com", results[0].email)
        assertEquals(ResultStatus.Completed, results[0].resultStatus)
        assertEquals("ResourceNotFoundException", results[1].taskError!!.errorCode)
    }

    @Test
    fun `an unknown identifier gives ResourceNotFoundException`() = runBlocking {
        // The exception carries the identifier it could not find, and its error metadata carries
        // the bare error code.
        val ex = assertThrows<ResourceNotFoundException> { client.getAppBundle(GetAppBundleRequest { appBundleIdentifier = "no-such-bundle" }) }
        assertEquals("no-such-bundle", ex.resourceId)
        assertEquals("ResourceNotFoundException", ex.sdkErrorMetadata.errorCode)
    }

    @Test
    fun `a missing required member gives ValidationException`() = runBlocking {
        val arn = bundle()
        // Two separate validation failures are tested: a request with no email, and a maxResults
        // of 101.
        assertThrows<ValidationException> { client.startUserAccessTasks(StartUserAccessTasksRequest { appBundleIdentifier = arn }) }
        assertThrows<ValidationException> { client.listAppBundles(ListAppBundlesRequest { maxResults = 101 }) }
        // Without this line, runBlocking would return the last ValidationException. JUnit only
        // runs test methods that return void.
        Unit
    }

    @Test
    fun `starting an enabled ingestion gives ConflictException`() = runBlocking {
        // The seeded ingestion starts Disabled, so the first start enables it and the second one
        // must conflict.
        client.startIngestion(StartIngestionRequest { appBundleIdentifier = seededBundle; ingestionIdentifier = seededIngestion })
        val ex = assertThrows<ConflictException> {
            client.startIngestion(StartIngestionRequest { appBundleIdentifier = seededBundle; ingestionIdentifier = seededIngestion })
        }
        assertEquals("Ingestion", ex.resourceType)
    }

    @Test
    fun `a create without clientToken sends the idempotency token provider's token`() = runBlocking {
        // The lambda becomes the IdempotencyTokenProvider, so every create without clientToken
        // from this client sends token-1.
        val sameToken = client { "token-1" }
        val first = sameToken.createAppBundle(CreateAppBundleRequest {}).appBundle!!.arn
        // A repeated token is expected to return the same bundle instead of creating another.
        assertEquals(first, sameToken.createAppBundle(CreateAppBundleRequest {}).appBundle!!.arn)
        // An explicit clientToken takes precedence over the provider, so a different bundle comes
        // back.
        assertNotEquals(first, sameToken.createAppBundle(CreateAppBundleRequest { clientToken = "token-2" }).appBundle!!.arn)
    }
}
