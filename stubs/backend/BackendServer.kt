// Stand-in for the app's backend (not served here): a small local HTTP server for remote config, user ids, orders, feedback and hot-video files.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLEncoder

/**
 * POST /config {configIds, extendKeys}, POST /order {storeCode, storeName, amount},
 * POST /feedback {type, desc, contact}, GET /feedback, GET /video/<name>. The caller is named by
 * the User-Id header; a request without one gets a new id. Configs come from backend/config.json.
 */
object BackendServer {
    @Volatile
    private var server: HttpServer? = null
    private var configs = JsonObject()
    private val feedback = mutableMapOf<String, JsonArray>()
    private var lastUser = 0
    private var lastOrder = 0
    var channel = "official"
    var campaign = "default"
    val vipUsers = mutableSetOf<String>()

    /** (Re)starts with the data file's configs and no users, orders or feedback. */
    fun start(port: Int = 18080) {
        stop()
        synchronized(this) {
            configs = JsonParser.parseString(
                javaClass.getResource("/backend/config.json")!!.readText()
            ).asJsonObject
            feedback.clear()
            vipUsers.clear()
            lastUser = 0
            lastOrder = 0
            channel = "official"
            campaign = "default"
        }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    /** Not synchronized: stopping waits for a running handler. */
    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    fun setConfig(id: String, json: String) = configs.add(id, JsonParser.parseString(json))

    @Synchronized
    fun feedbacks(userId: String): JsonArray = feedback[userId]?.deepCopy() ?: JsonArray()

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val user = ex.requestHeaders.getFirst("User-Id").orEmpty().ifEmpty { "${10000000 + ++lastUser}" }
        val path = ex.requestURI.path
        val post = ex.requestMethod == "POST"
        val answer: Any? = try {
            val body = if (post) JsonParser.parseString(ex.requestBody.reader().readText()).asJsonObject else null
            when {
                post && path == "/config" -> config(user, body!!)
                post && path == "/order" -> JsonObject().apply { addProperty("orderStr", order(user, body!!)) }
                post && path == "/feedback" -> body!!.apply {
                    addProperty("time", System.currentTimeMillis())
                    feedback.getOrPut(user) { JsonArray() }.add(this)
                }
                path == "/feedback" -> feedback[user] ?: JsonArray()
                path.startsWith("/video/") -> path.substringAfterLast('/').takeIf { it.isNotEmpty() }
                    ?.let { javaClass.getResourceAsStream("/backend/video/$it")?.use { s -> s.readBytes() } }
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val bytes = if (answer is JsonElement) answer.toString().toByteArray() else answer as ByteArray?
        ex.responseHeaders.add("Content-Type", if (answer is ByteArray) "video/mp4" else "application/json; charset=utf-8")
        if (bytes == null) {
            ex.sendResponseHeaders(if (post) 400 else 404, -1)
        } else {
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
        ex.close()
    }

    /** Only the config ids and extend keys asked for; an extend key is named by its last part. */
    private fun config(user: String, param: JsonObject): JsonObject {
        val beans = JsonArray()
        param["configIds"]?.asString.orEmpty().split(',').filter { configs.has(it) }.forEach {
            beans.add(JsonObject().apply {
                addProperty("id", it)
                addProperty("jsonContent", configs[it].toString())
            })
        }
        val extend = JsonObject()
        param["extendKeys"]?.asString.orEmpty().split(',').map { it.substringAfterLast('.') }.forEach {
            when (it) {
                "channel" -> extend.addProperty(it, channel)
                "userId" -> extend.addProperty(it, user)
                "campaign" -> extend.addProperty(it, campaign)
                "userVipTag" -> extend.addProperty(it, if (user in vipUsers) 1 else 0)
            }
        }
        return JsonObject().apply {
            add("configBeans", beans)
            add("extendJson", extend)
        }
    }

    /** A new order number for the product given, as a query string. */
    private fun order(user: String, p: JsonObject): String {
        val no = "VP%d%04d".format(System.currentTimeMillis(), ++lastOrder)
        return listOf(
            "out_trade_no" to no, "user_id" to user, "product_code" to p["storeCode"].asString,
            "subject" to p["storeName"].asString, "total_amount" to p["amount"].asString
        ).joinToString("&") { (k, v) -> "$k=" + URLEncoder.encode(v, "UTF-8") }
    }
}

fun main() {
    BackendServer.start()
    println("Backend stand-in on http://127.0.0.1:18080/")
    Thread.currentThread().join()
}
