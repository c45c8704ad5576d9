/*
 * Drives an AppFabricClient against a locally started service from start to finish. It creates an
 * app bundle and reads it back. It then creates an API-key app authorization in that bundle and
 * reads that back too. Last, it takes the first listed bundle's first ingestion, starts it and
 * reads its new state. Each request after the first uses identifiers taken from an earlier
 * response, so the calls must run in this order.
 */
package aws.sdk.kotlin.services.appfabric.example

import appfabric.standin.AppFabricStandIn
import aws.sdk.kotlin.services.appfabric.AppFabricClient
import aws.sdk.kotlin.services.appfabric.model.ApiKeyCredential
import aws.sdk.kotlin.services.appfabric.model.AuthType
import aws.sdk.kotlin.services.appfabric.model.CreateAppAuthorizationRequest
import aws.sdk.kotlin.services.appfabric.model.CreateAppBundleRequest
import aws.sdk.kotlin.services.appfabric.model.Credential
import aws.sdk.kotlin.services.appfabric.model.GetAppAuthorizationRequest
import aws.sdk.kotlin.services.appfabric.model.GetAppBundleRequest
import aws.sdk.kotlin.services.appfabric.model.GetIngestionRequest
import aws.sdk.kotlin.services.appfabric.model.ListAppBundlesRequest
import aws.sdk.kotlin.services.appfabric.model.ListIngestionsRequest
import aws.sdk.kotlin.services.appfabric.model.StartIngestionRequest
import aws.sdk.kotlin.services.appfabric.model.Tenant
import aws.smithy.kotlin.runtime.auth.Credentials
import aws.smithy.kotlin.runtime.auth.CredentialsProvider
import kotlinx.coroutines.runBlocking

/**
 * Starts the AppFabric stand-in of stubs/ on a free loopback port, points a client at it and runs a few
 * operations.
 */
fun main(): Unit = runBlocking {
    // use closes the started service when the block ends, whether the block returns or throws.
    AppFabricStandIn(0).start().use { service ->
        val client = AppFabricClient {
            // Config's builder rejects a missing region or credentials provider, so both must be
            // set here; endpointUrl replaces the regional default that Config would otherwise
            // build from the region.
            region = "us-east-1"
            endpointUrl = service.endpointUrl
            credentialsProvider = CredentialsProvider { Credentials("EXAMPLEKEYID", "example-secret") }
        }

        // The empty request leaves every field unset; !! throws NullPointerException if the
        // response carries no bundle.
        val bundle = client.createAppBundle(CreateAppBundleRequest {}).appBundle!!
        println("created app bundle ${bundle.arn}")
        // The bundle's ARN serves as its identifier; ?. makes this print null instead of throwing
        // when the response holds no bundle.
        println("read back app bundle ${client.getAppBundle(GetAppBundleRequest { appBundleIdentifier = bundle.arn }).appBundle?.arn}")

        val created = client.createAppAuthorization(CreateAppAuthorizationRequest {
            appBundleIdentifier = bundle.arn
            app = "SLACK"
            authType = AuthType.ApiKey
            credential = Credential.ApiKeyCredential(ApiKeyCredential { apiKey = "example-api-key" })
            tenant = Tenant { tenantIdentifier = "example.slack.com"; tenantDisplayName = "Example" }
        }).appAuthorization!!
        println("created app authorization ${created.appAuthorizationArn} (${created.status.value})")
        val read = client.getAppAuthorization(GetAppAuthorizationRequest {
            appBundleIdentifier = bundle.arn
            appAuthorizationIdentifier = created.appAuthorizationArn
        }).appAuthorization!!
        println("read back app authorization for ${read.app} of tenant ${read.tenant.tenantDisplayName}, created ${read.createdAt}")

        // first() throws NoSuchElementException if no bundle is listed, and the next line's
        // first() does the same when that bundle has no ingestions.
        val seeded = client.listAppBundles(ListAppBundlesRequest {}).appBundleSummaryList!!.first().arn
        val ingestion = client.listIngestions(ListIngestionsRequest { appBundleIdentifier = seeded }).ingestions!!.first()
        println("seeded ingestion ${ingestion.arn} is ${ingestion.state.value}")
        // The start response is ignored; the ingestion's new state is read by the getIngestion
        // call that follows.
        client.startIngestion(StartIngestionRequest { appBundleIdentifier = seeded; ingestionIdentifier = ingestion.arn })
        val started = client.getIngestion(GetIngestionRequest { appBundleIdentifier = seeded; ingestionIdentifier = ingestion.arn }).ingestion!!
        println("started ingestion: now ${started.state.value}, updated ${started.updatedAt}")
    }
}
