// Stands in for the AppFabric service: an in-memory restJson1 HTTP server for the client's tests and example.
package appfabric.standin

import com.fasterxml.jackson.core.JacksonException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID

private class ApiError(
    val status: Int, val code: String, message: String,
    val resourceId: String? = null, val resourceType: String? = null,
) : Exception(message)

private class Bundle(val node: ObjectNode) {
    val arn: String = node["arn"].asText()
    val auths = LinkedHashMap<String, ObjectNode>()
    val ingestions = LinkedHashMap<String, Ingestion>()
    val tasks = LinkedHashMap<String, ObjectNode>()
}

private class Ingestion(val node: ObjectNode) {
    val arn: String = node["arn"].asText()
    val destinations = LinkedHashMap<String, ObjectNode>()
}

/**
 * Stands in for the AppFabric web service on the loopback interface. App bundles, app authorizations and
 * user access tasks are made through the API; the ingestion and its destination come from `seed.json`.
 */
class AppFabricStandIn(port: Int = 0) : AutoCloseable {
    private val mapper = ObjectMapper()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val bundles = LinkedHashMap<String, Bundle>()
    private val credentials = HashMap<String, JsonNode>()
    private val tags = HashMap<String, ArrayNode>()
    private val tokens = HashMap<String, String>()

    /** The bound port. */
    val port: Int get() = server.address.port
    val endpointUrl: String get() = "http://${server.address.address.hostAddress}:$port"

    init {
        // Ingestions and their destinations exist here only as read from the seed, whereas the
        // service creates them through its API.
        val seed = AppFabricStandIn::class.java.getResourceAsStream("/appfabric/standin/seed.json")!!.use { mapper.readTree(it) }
        for (bn in seed["appBundles"]) {
            val ingestions = (bn as ObjectNode).remove("ingestions")
            val b = Bundle(bn).also { bundles[it.arn] = it; keepTags(it.arn, bn) }
            for (inode in ingestions ?: emptyList<JsonNode>()) {
                val dests = (inode as ObjectNode).remove("ingestionDestinations")
                val i = Ingestion(inode).also { b.ingestions[it.arn] = it; keepTags(it.arn, inode) }
                for (d in dests ?: emptyList<JsonNode>()) {
                    i.destinations[d["arn"].asText()] = d as ObjectNode
                    keepTags(d["arn"].asText(), d)
                }
            }
        }
        server.createContext("/") { ex -> synchronized(this) { handle(ex) } }
    }

    fun start(): AppFabricStandIn = apply { server.start() }

    override fun close() = server.stop(0)

    /**
     * The Authorization header is never checked, so an unsigned request is answered too; the
     * AppFabric service rejects a request that lacks a valid SigV4 signature.
     */
    private fun handle(ex: HttpExchange) {
        try {
            val (status, body) = route(ex, ex.requestBody.use { it.readAllBytes() })
            send(ex, status, body, null)
        } catch (e: ApiError) {
            val body = obj().put("message", e.message)
            e.resourceId?.let { body.put("resourceId", it).put("resourceType", e.resourceType) }
            send(ex, e.status, body, e.code)
        } catch (e: Exception) {
            send(ex, 500, obj().put("message", e.toString()), "InternalServerException")
        }
    }

    private fun send(ex: HttpExchange, status: Int, body: JsonNode, code: String?) {
        val bytes = mapper.writeValueAsBytes(body)
        ex.responseHeaders.add("Content-Type", "application/json")
        code?.let { ex.responseHeaders.add("X-Amzn-ErrorType", it) }
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange, bytes: ByteArray): Pair<Int, JsonNode> {
        val s = ex.requestURI.rawPath.split('/').drop(1).map(::decode)
        val labelled = s.firstOrNull() in setOf("appbundles", "tags")
        val shape = s.mapIndexed { i, x -> if (labelled && i % 2 == 1) "*" else x }.joinToString("/")
        val q = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { p -> p.split('=', limit = 2).let { decode(it[0]) to decode(it.getOrElse(1) { "" }) } }
        val body by lazy { parseBody(bytes) }
        return when ("${ex.requestMethod} $shape") {
            "POST useraccess/batchget" -> 200 to batchGetUserAccessTasks(body)
            "POST useraccess/start" -> 201 to startUserAccessTasks(body)
            "POST appbundles" -> 201 to createAppBundle(body)
            "GET appbundles" -> 200 to page(q, bundles.values.map { obj().put("arn", it.arn) }, "appBundleSummaryList")
            "GET appbundles/*" -> 200 to wrap("appBundle", bundle(s[1]).node)
            "POST appbundles/*/appauthorizations" -> 201 to createAppAuthorization(bundle(s[1]), body)
            "GET appbundles/*/appauthorizations" -> 200 to page(q, bundle(s[1]).auths.values.map {
                it.deepCopy().retain("appAuthorizationArn", "appBundleArn", "app", "tenant", "status", "updatedAt")
            }, "appAuthorizationSummaryList")
            "GET appbundles/*/appauthorizations/*" -> 200 to wrap("appAuthorization", auth(bundle(s[1]), s[3]))
            "PATCH appbundles/*/appauthorizations/*" -> 200 to updateAppAuthorization(auth(bundle(s[1]), s[3]), body)
            "GET appbundles/*/ingestions" -> 200 to page(q, bundle(s[1]).ingestions.values.map {
                it.node.deepCopy().retain("arn", "app", "tenantId", "state")
            }, "ingestions")
            "GET appbundles/*/ingestions/*" -> 200 to wrap("ingestion", ingestion(s[1], s[3]).node)
            "POST appbundles/*/ingestions/*/start" -> 200 to setState(ingestion(s[1], s[3]), "enabled")
            "POST appbundles/*/ingestions/*/stop" -> 200 to setState(ingestion(s[1], s[3]), "disabled")
            "GET appbundles/*/ingestions/*/ingestiondestinations" -> 200 to page(q, ingestion(s[1], s[3]).destinations.values.map {
                obj().put("arn", it["arn"].asText())
            }, "ingestionDestinations")
            "PATCH appbundles/*/ingestions/*/ingestiondestinations/*" -> 200 to updateIngestionDestination(ingestion(s[1], s[3]), s[5], body)
            "GET tags/*" -> 200 to wrap("tags", tags[s[1]] ?: throw notFound(s[1], "Resource"))
            else -> throw ApiError(404, "UnknownOperationException", "No operation for ${ex.requestMethod} ${ex.requestURI.rawPath}")
        }
    }

    private fun createAppBundle(body: ObjectNode): JsonNode {
        val token = body["clientToken"]?.asText()?.let { "appbundle $it" }
        // The region and account in a new bundle ARN are fixed here, whereas the service builds
        // the ARN from the caller's account and the endpoint's region.
        val arn = token?.let { tokens[it] } ?: "arn:aws:appfabric:us-east-1:111122223333:appbundle/${UUID.randomUUID()}".also { arn ->
            val node = obj().put("arn", arn)
            body["customerManagedKeyIdentifier"]?.let { node.put("customerManagedKeyArn", it.asText()) }
            bundles[arn] = Bundle(node)
            keepTags(arn, body)
            token?.let { tokens[it] = arn }
        }
        return wrap("appBundle", bundles.getValue(arn).node)
    }

    private fun createAppAuthorization(b: Bundle, body: ObjectNode): JsonNode {
        val app = text(body, "app")
        val authType = text(body, "authType")
        val credential = union(body, "credential", "oauth2Credential", "apiKeyCredential")
        val tenant = tenant(body)
        val token = body["clientToken"]?.asText()?.let { "${b.arn} $it" }
        val arn = token?.let { tokens[it] } ?: "${b.arn}/appauthorization/${UUID.randomUUID()}".also { arn ->
            val now = now()
            b.auths[arn] = obj().put("appAuthorizationArn", arn).put("appBundleArn", b.arn).put("app", app)
                .put("authType", authType).put("status", "PendingConnect").put("createdAt", now).put("updatedAt", now)
                .also { it.set<JsonNode>("tenant", tenant) }
            credentials[arn] = credential
            keepTags(arn, body)
            token?.let { tokens[it] = arn }
        }
        return wrap("appAuthorization", b.auths.getValue(arn))
    }

    private fun updateAppAuthorization(auth: ObjectNode, body: ObjectNode): JsonNode {
        val arn = auth["appAuthorizationArn"].asText()
        if (body.has("credential")) credentials[arn] = union(body, "credential", "oauth2Credential", "apiKeyCredential")
        if (body.has("tenant")) auth.set<JsonNode>("tenant", tenant(body))
        auth.put("status", "PendingConnect").put("updatedAt", now())
        return wrap("appAuthorization", auth)
    }

    private fun setState(i: Ingestion, state: String): JsonNode {
        if (i.node["state"].asText() == state) throw ApiError(409, "ConflictException", "Ingestion is already $state", i.arn, "Ingestion")
        i.node.put("state", state).put("updatedAt", now())
        return obj()
    }

    private fun updateIngestionDestination(i: Ingestion, id: String, body: ObjectNode): JsonNode {
        val dest = i.destinations.values.firstOrNull { matches(it["arn"].asText(), id) } ?: throw notFound(id, "IngestionDestination")
        val config = union(body, "destinationConfiguration", "auditLog")
        union(config["auditLog"] as ObjectNode, "destination", "s3Bucket", "firehoseStream")
        dest.set<JsonNode>("destinationConfiguration", config)
        dest.put("updatedAt", now())
        return wrap("ingestionDestination", dest)
    }

    private fun startUserAccessTasks(body: ObjectNode): JsonNode {
        val b = bundle(text(body, "appBundleIdentifier"))
        val email = text(body, "email")
        val items = mapper.createArrayNode()
        for (auth in b.auths.values) {
            val item = obj().put("app", auth["app"].asText()).put("tenantId", auth["tenant"]["tenantIdentifier"].asText())
                .put("taskId", UUID.randomUUID().toString())
            // Each task is stored as COMPLETED at once and no app is asked about the email,
            // whereas the service runs these tasks and reports their progress while they run.
            b.tasks[item["taskId"].asText()] = item.deepCopy().put("email", email).put("resultStatus", "COMPLETED")
            items.add(item)
        }
        return wrap("userAccessTasksList", items)
    }

    private fun batchGetUserAccessTasks(body: ObjectNode): JsonNode {
        val b = bundle(text(body, "appBundleIdentifier"))
        val ids = body["taskIdList"]
        if (ids !is ArrayNode || ids.size() !in 1..50 || ids.any { !it.isTextual }) throw validation("taskIdList must hold 1 to 50 task ids")
        val results = mapper.createArrayNode()
        for (id in ids.map { it.asText() }) {
            results.add(b.tasks[id] ?: obj().put("taskId", id).also {
                it.putObject("taskError").put("errorCode", "ResourceNotFoundException").put("errorMessage", "Task $id not found")
            })
        }
        return wrap("userAccessResultsList", results)
    }

    private fun page(q: Map<String, String>, items: List<JsonNode>, listName: String): JsonNode {
        val max = q["maxResults"]?.let { v -> v.toIntOrNull()?.takeIf { it in 1..100 } ?: throw validation("maxResults must be 1 to 100") } ?: 100
        // A nextToken here is the decimal index of the next item, for example "100" after a first
        // page of 100 items; the service's tokens are opaque strings.
        val from = q["nextToken"]?.let { v -> v.toIntOrNull()?.takeIf { it in 1 until items.size } ?: throw validation("Invalid nextToken") } ?: 0
        val to = minOf(items.size, from + max)
        return obj().also { o ->
            o.putArray(listName).addAll(items.subList(from, to))
            if (to < items.size) o.put("nextToken", to.toString())
        }
    }

    private fun bundle(id: String) = bundles.values.firstOrNull { matches(it.arn, id) } ?: throw notFound(id, "AppBundle")

    private fun auth(b: Bundle, id: String) =
        b.auths.values.firstOrNull { matches(it["appAuthorizationArn"].asText(), id) } ?: throw notFound(id, "AppAuthorization")

    private fun ingestion(bundleId: String, id: String) =
        bundle(bundleId).ingestions.values.firstOrNull { matches(it.arn, id) } ?: throw notFound(id, "Ingestion")

    /** An identifier is the ARN or the bare UUID that ends it. */
    private fun matches(arn: String, id: String) = arn == id || arn.substringAfterLast('/') == id

    private fun keepTags(arn: String, from: ObjectNode) {
        tags[arn] = (from.remove("tags") as? ArrayNode)?.deepCopy() ?: mapper.createArrayNode()
    }

    private fun parseBody(bytes: ByteArray): ObjectNode {
        if (bytes.isEmpty()) return obj()
        val tree = try { mapper.readTree(bytes) } catch (e: JacksonException) { throw validation("Request body is not JSON") }
        return tree as? ObjectNode ?: throw validation("Request body is not a JSON object")
    }

    private fun text(body: ObjectNode, name: String): String =
        body[name]?.takeIf { it.isTextual }?.asText() ?: throw validation("$name is required")

    private fun tenant(body: ObjectNode): ObjectNode {
        val t = body["tenant"] as? ObjectNode ?: throw validation("tenant is required")
        text(t, "tenantIdentifier"); text(t, "tenantDisplayName")
        return t.deepCopy()
    }

    /** A union member counts as missing unless it is an object holding one of its known members. */
    private fun union(body: ObjectNode, name: String, vararg members: String): ObjectNode {
        val n = body[name] as? ObjectNode
        if (n == null || members.none { n[it] is ObjectNode }) throw validation("$name is required")
        return n.deepCopy()
    }

    private fun wrap(name: String, node: JsonNode): JsonNode = obj().also { it.set<JsonNode>(name, node) }
    private fun obj() = mapper.createObjectNode()
    private fun now() = Instant.now().toString()
    private fun validation(message: String) = ApiError(400, "ValidationException", message)
    private fun notFound(id: String, type: String) = ApiError(404, "ResourceNotFoundException", "$type $id not found", id, type)

    /** Decodes %XX escapes only ('+' stays a plus); a malformed escape is a validation error. */
    private fun decode(s: String): String =
        try { URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8) } catch (e: IllegalArgumentException) { throw validation("Malformed escape in $s") }
}
