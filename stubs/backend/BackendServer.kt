// Stand-in for the app's backend: a small working server on the JDK's HttpServer, bound to 127.0.0.1,
// with in-memory state. Start it in-process (BackendServer(port).start()) or with main(port).
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** What GET /v1/app/config and the login capabilities serve, and the limits the rules use. Change them at any time. */
class Settings {
    @Volatile var configVersion = "1"
    @Volatile var announcement = ""
    @Volatile var maintenance = false
    @Volatile var maintenanceMessage = "系统维护中，请稍后再试"

    @Volatile var adsEnabled = true
    @Volatile var splashEnabled = true
    @Volatile var splashEveryLaunch = false

    /** With the ads on, check-in waits for a reward video until the network's callback unlocks the day. */
    @Volatile var rewardEnabled = true
    @Volatile var splashStrategy = "ecpm_bidding"
    @Volatile var rewardStrategy = "ecpm_bidding"
    @Volatile var ylhAppId = "1200000001"
    @Volatile var ylhSplashSlotId = "8000000001"
    @Volatile var ylhRewardSlotId = "8000000002"
    @Volatile var csjAppId = "5000001"
    @Volatile var csjSplashSlotId = "880000001"
    @Volatile var csjRewardSlotId = "880000002"
    @Volatile var ylhPersonalized = true
    @Volatile var maxSplashPerDay = 3
    @Volatile var minSplashIntervalSeconds = 300
    @Volatile var loadTimeoutMs = 3500
    @Volatile var adTestMode = true
    @Volatile var useMediation = false

    @Volatile var latestVersion = "1.0.3"
    @Volatile var minVersion = "1.0.0"
    @Volatile var downloadUrl = ""
    @Volatile var updateNotes = ""

    @Volatile var consentVersion = "account-v2"
    @Volatile var codeSeconds = 300
    @Volatile var resendSeconds = 60
    @Volatile var wechatLoginEnabled = true
    @Volatile var passwordLoginEnabled = true
    @Volatile var wechatAppId = "wx2024060100000001"

    @Volatile var withdrawalMinCents = 1000
    @Volatile var withdrawalMaxCents = 500000
}

class BackendServer @JvmOverloads constructor(
    private val requestedPort: Int = 0,
    /** Epoch milliseconds; tests may swap it to move time past an expiry. */
    @Volatile var clock: () -> Long = { System.currentTimeMillis() },
) {
    val settings = Settings()
    internal val catalogue: JsonObject =
        Json.parseToJsonElement(BackendServer::class.java.getResource("catalogue.json")!!.readText()) as JsonObject
    internal val accounts = Accounts(this)
    private val checkin = Checkin(this)
    private val shop = Shop(this)
    private val wallet = Wallet(this)
    private val routes: Map<String, (Call) -> Any> =
        mapOf("GET /v1/app/config" to { _: Call -> appConfig() }) +
            accounts.routes() + checkin.routes() + shop.routes() + wallet.routes()

    /** One lock guards all state: every request is handled under it. */
    private val lock = Any()
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null

    init {
        seedDemoAccount()
    }

    val port: Int get() = http?.address?.port ?: throw IllegalStateException("the server is not started")

    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(): BackendServer {
        val pool = Executors.newFixedThreadPool(4) { Thread(it, "backend-http").apply { isDaemon = true } }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
        server.executor = pool
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        http = server
        executor = pool
        return this
    }

    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
        http = null
        executor = null
    }

    /** The last SMS code made for this phone (the same one the log shows), or null. */
    fun lastSmsCode(phone: String): String? = synchronized(lock) { accounts.lastSmsCode(phone) }

    internal fun now(): Long = clock()

    internal fun log(line: String) = println("[backend] $line")

    private fun seedDemoAccount() {
        val demo = catalogue["demoAccount"] as JsonObject
        val account = accounts.create(demo.str("phone"), demo.str("accountId"), demo.str("publicUserId"))
        account.passwordHash = account.hashPassword(demo.str("password"))
        account.credits = demo.int("credits")
        account.bonusCents = demo.int("bonusCents")
        account.orders += demo.objects("orders")
        val bindings = demo.strings("bindings")
        if ("taobao" in bindings) account.taobaoBindingId = "tbb_" + randomHex(6)
        if ("pdd" in bindings) account.pddUid = "8" + randomDigits(9)
        if ("alipay" in bindings) account.alipayMasked = maskPhone(account.phone)
        for (row in demo.objects("withdrawals")) {
            val requested = OffsetDateTime.parse(row.str("requestedAt")).toInstant().toEpochMilli()
            account.withdrawals += Withdrawal(row.str("id"), row.str("id"), row.int("amountCents"), requested).apply {
                state = row.str("state")
                rejectReason = row.str("rejectReason").ifEmpty { null }
            }
        }
    }

    private fun appConfig(): JsonObject = with(settings) {
        obj(
            "version" to configVersion,
            "app" to obj(
                "displayName" to "衣镜",
                "searchPlaceholder" to "搜索商品 / 粘贴链接",
                "announcementEnabled" to announcement.isNotBlank(),
                "announcement" to announcement,
                "maintenance" to maintenance,
                "maintenanceMessage" to maintenanceMessage,
            ),
            "ads" to obj(
                "enabled" to adsEnabled,
                "splashEnabled" to splashEnabled,
                "splashEveryLaunch" to splashEveryLaunch,
                "splashStrategy" to splashStrategy,
                "appID" to ylhAppId,
                "splashSlotID" to ylhSplashSlotId,
                "csjSplashAppID" to csjAppId,
                "csjSplashSlotID" to csjSplashSlotId,
                "rewardEnabled" to rewardEnabled,
                "rewardStrategy" to rewardStrategy,
                "rewardSlotID" to ylhRewardSlotId,
                "csjRewardAppID" to csjAppId,
                "csjRewardSlotID" to csjRewardSlotId,
                "ylhPersonalized" to ylhPersonalized,
                "maxSplashPerDay" to maxSplashPerDay,
                "minSplashIntervalSeconds" to minSplashIntervalSeconds,
                "loadTimeoutMs" to loadTimeoutMs,
                "testMode" to adTestMode,
                "useMediation" to useMediation,
            ),
            "client" to obj(
                "platform" to "android",
                "latestVersion" to latestVersion,
                "minVersion" to minVersion,
                "downloadUrl" to downloadUrl,
                "updateNotes" to updateNotes,
            ),
        )
    }

    // ── HTTP ─────────────────────────────────────────────────────────────────

    private fun route(method: String, path: String): (Call) -> Any {
        val wildcard = path.substringBeforeLast('/') + "/*"
        routes["$method $path"]?.let { return it }
        routes["$method $wildcard"]?.let { return it }
        val known = routes.keys.any { it.substringAfter(' ') in setOf(path, wildcard) }
        throw if (known) ApiError(405, "不支持的请求方法") else ApiError(404, "接口不存在")
    }

    private fun decode(text: String) = URLDecoder.decode(text, Charsets.UTF_8)

    private fun readCall(exchange: HttpExchange): Call {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject(emptyMap()) else {
            runCatching { Json.parseToJsonElement(text) }.getOrNull() as? JsonObject ?: throw ApiError(400, "请求格式错误")
        }
        val token = exchange.requestHeaders.getFirst("Authorization")
            ?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()?.takeIf { it.isNotEmpty() }
        return Call(exchange.requestMethod.uppercase(), uri.rawPath, query, body, token)
    }

    private fun handle(exchange: HttpExchange) {
        val (status, type, text) = try {
            val call = readCall(exchange)
            val handler = route(call.method, call.path)
            when (val result = synchronized(lock) { handler(call) }) {
                is Html -> Triple(result.status, "text/html; charset=utf-8", page(result.message))
                else -> Triple(200, JSON, result.toString())
            }
        } catch (e: ApiError) {
            Triple(e.status, JSON, obj("error" to e.message).toString())
        } catch (e: Exception) {
            log("error on ${exchange.requestMethod} ${exchange.requestURI}: $e")
            Triple(500, JSON, obj("error" to "服务器内部错误").toString())
        }
        val bytes = text.toByteArray()
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun page(message: String) =
        "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\"><title>衣镜</title></head>" +
            "<body><p>$message</p></body></html>"

    private companion object {
        const val JSON = "application/json; charset=utf-8"
    }
}

/** `args[0]`: the port (default 8080). Prints the base URL and serves until the process is killed. */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toIntOrNull() ?: 8080).start()
    println(server.baseUrl)
    CountDownLatch(1).await()
}
