// Stand-in for the Amplify data API (AWS AppSync over DynamoDB) and for S3's serving of stored objects, which can't
// be had here: a GraphQL server (graphql-java over the JDK's HTTP server) on this machine, with the app's models in
// AppSync's form (schema.graphql), the seed data of seed.json, and the stored images under storage/. It listens
// where the data url of the bundled amplify_outputs.json points and checks that file's API key.
package appsync

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.Scalars
import graphql.language.FieldDefinition
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.WiringFactory
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.Executors

/**
 * The data API stand-in. [start] runs it once per process (Robolectric sandboxes included); [main] runs it alone.
 */
object DataApiStandIn {
    private const val OUTPUTS = "composeResources/mellalio.composeapp.generated.resources/files/amplify_outputs.json"
    private const val STARTED = "appsync.standin.url"

    private val gson: Gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    /** Starts the server unless this process already runs it; answers the data url it serves. */
    fun start(): String = synchronized(System.getProperties()) {
        System.getProperty(STARTED)?.let { return it }
        val outputs: Map<String, Any?> = readJson(OUTPUTS)
        val data = outputs["data"] as Map<*, *>
        val url = URI(data["url"] as String)
        val apiKey = data["api_key"] as String
        val graphQL = graphQL()
        val server = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
        server.createContext(url.path) { exchange -> exchange.answer { serveGraphQL(it, graphQL, apiKey) } }
        server.createContext("/storage/") { exchange -> exchange.answer { serveStored(it) } }
        server.executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "appsync-stand-in").apply { isDaemon = true } }
        server.start()
        System.setProperty(STARTED, url.toString())
        url.toString()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("Data API stand-in at " + start())
        Thread.currentThread().join()
    }

    private fun <T> readJson(resource: String): T =
        (javaClass.classLoader.getResourceAsStream(resource) ?: error("$resource is not on the class path"))
            .reader().use { gson.fromJson(it, object : TypeToken<T>() {}.type) }

    private fun graphQL(): GraphQL {
        val sdl = javaClass.getResourceAsStream("schema.graphql")!!.reader().use { it.readText() }
        val seed: Map<String, List<Map<String, Any?>>> = readJson("appsync/seed.json")
        // Any string passes as an AWSDate here, as a plain String would. AppSync rejects values
        // that are not ISO 8601 dates.
        val awsDate = GraphQLScalarType.newScalar().name("AWSDate").coercing(Scalars.GraphQLString.coercing).build()
        val wiring = RuntimeWiring.newRuntimeWiring().scalar(awsDate).wiringFactory(SeedWiring(seed)).build()
        return GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), wiring)).build()
    }

    private fun serveGraphQL(exchange: HttpExchange, graphQL: GraphQL, apiKey: String) {
        if (exchange.requestMethod != "POST") return exchange.reply(405, "text/plain", "POST a GraphQL request".toByteArray())
        if (exchange.requestHeaders.getFirst("x-api-key") != apiKey) {
            val denied = mapOf("errors" to listOf(mapOf("errorType" to "UnauthorizedException", "message" to "You are not authorized to make this call.")))
            return exchange.reply(401, "application/json", gson.toJson(json(denied)).toByteArray())
        }
        val request: Map<String, Any?> = exchange.requestBody.reader().use { gson.fromJson(it, object : TypeToken<Map<String, Any?>>() {}.type) }
        val input = ExecutionInput.newExecutionInput()
            .query(request["query"] as? String ?: "")
            .operationName(request["operationName"] as? String)
            .variables(@Suppress("UNCHECKED_CAST") (request["variables"] as? Map<String, Any?> ?: emptyMap()))
            .build()
        exchange.reply(200, "application/json", gson.toJson(json(graphQL.execute(input).toSpecification())).toByteArray())
    }

    /** The result as a JSON tree; Gson's reflection can't make the JDK's own collection classes on Java 17. */
    private fun json(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), json(v)) } }
        is Iterable<*> -> JsonArray().apply { value.forEach { add(json(it)) } }
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    /** GET /storage/<key>: the stored object's bytes from storage/ beside this file. */
    private fun serveStored(exchange: HttpExchange) {
        val key = exchange.requestURI.path.removePrefix("/storage/")
        val bytes = key.takeIf { exchange.requestMethod == "GET" && it.split('/').none { part -> part.isEmpty() || part == ".." } }
            ?.let { javaClass.getResourceAsStream("storage/$it")?.use { stream -> stream.readBytes() } }
            ?: return exchange.reply(404, "text/plain", "NoSuchKey".toByteArray())
        exchange.reply(200, if (key.endsWith(".png")) "image/png" else "application/octet-stream", bytes)
    }

    /** Runs [handler]; a failure of the stand-in itself is logged and answered with 500. */
    private fun HttpExchange.answer(handler: (HttpExchange) -> Unit) = use {
        try {
            handler(this)
        } catch (e: Exception) {
            System.err.println("Data API stand-in failed on $requestURI: $e")
            e.printStackTrace()
            if (responseCode == -1) reply(500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun HttpExchange.reply(status: Int, contentType: String, body: ByteArray) {
        responseHeaders.set("Content-Type", contentType)
        sendResponseHeaders(status, body.size.toLong())
        responseBody.write(body)
    }
}

/**
 * Resolves the queries and relations from the seed: getX and listX on Query, @belongsTo(key) by the source's key,
 * @hasMany(key) as a connection of the rows whose key is the source's id. Other fields are read from the row.
 */
private class SeedWiring(private val seed: Map<String, List<Map<String, Any?>>>) : WiringFactory {
    override fun providesDataFetcher(environment: FieldWiringEnvironment) =
        environment.parentType.name == "Query" || key(environment.fieldDefinition, "belongsTo") != null ||
            key(environment.fieldDefinition, "hasMany") != null

    override fun getDataFetcher(environment: FieldWiringEnvironment): DataFetcher<*> {
        val field = environment.fieldDefinition
        val typeName = graphql.schema.idl.TypeUtil.unwrapAll(field.type).name
        key(field, "belongsTo")?.let { key ->
            return DataFetcher { env -> rows(typeName).firstOrNull { it["id"] == env.getSource<Map<String, Any?>>()!![key] } }
        }
        key(field, "hasMany")?.let { key ->
            val itemType = typeName.removePrefix("Model").removeSuffix("Connection")
            return DataFetcher { env -> connection(itemType, env) { it[key] == env.getSource<Map<String, Any?>>()!!["id"] } }
        }
        val name = field.name
        return when {
            name.startsWith("get") -> DataFetcher { env -> rows(typeName).firstOrNull { it["id"] == env.getArgument<String>("id") } }
            else -> DataFetcher { env -> connection(typeName.removePrefix("Model").removeSuffix("Connection"), env) { true } }
        }
    }

    private fun key(field: FieldDefinition, directive: String): String? =
        field.getDirectives(directive).firstOrNull()?.getArgument("key")?.value?.let { (it as graphql.language.StringValue).value }

    private fun rows(type: String) = seed[type] ?: error("No seed rows for $type")

    /** The rows that belong and pass the filter argument, at most limit of them; one page, no next token. */
    private fun connection(type: String, env: DataFetchingEnvironment, belongs: (Map<String, Any?>) -> Boolean): Map<String, Any?> {
        val filter = env.getArgument<Map<String, Any?>>("filter")
        val limit = (env.getArgument<Any?>("limit") as? Number)?.toInt() ?: 100
        // Here the filter runs before limit is taken, so a page holds up to limit matching rows.
        // AppSync over DynamoDB counts the limit in rows read before filtering, so there a
        // filtered page can come back short or empty with a next token.
        val items = rows(type).filter { belongs(it) && (filter == null || matches(it, filter)) }.take(limit)
        return mapOf("items" to items, "nextToken" to null)
    }
}

/** AppSync's filter input on one row, in the form the app's queries send it: per field, contains. */
private fun matches(row: Map<String, Any?>, filter: Map<String, Any?>): Boolean = filter.all { (name, condition) ->
    @Suppress("UNCHECKED_CAST")
    (condition as Map<String, Any?>).all { (op, operand) ->
        require(op == "contains") { "Filter operator $op is not supported by the stand-in" }
        (row[name] as? String)?.contains(operand.toString()) == true
    }
}
