// Stand-in for the app's backend: the product catalogue (home, channels, search, bulletins), link resolving,
// purchase and share links per platform, and the takeout hub.
package backend

import kotlinx.serialization.json.JsonObject
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.MonthDay
import kotlin.math.roundToInt

private val TAOBAO_FAMILY = setOf("taobao", "tmall", "eleme")

private fun enc(text: String) = URLEncoder.encode(text, Charsets.UTF_8)

/** The platform's short link for a code this server made. */
fun shortLink(platform: String, code: String): String? = when (platform) {
    in TAOBAO_FAMILY -> "https://m.tb.cn/h.$code"
    "pdd" -> "https://p.pinduoduo.com/$code"
    "jd" -> "https://3.cn/$code"
    "meituan" -> "https://dpurl.cn/$code"
    else -> null
}

/** The link that opens a web page inside the platform's own app. */
fun appLink(platform: String, url: String): String? = when (platform) {
    "taobao", "tmall" -> "taobao://" + url.substringAfter("://")
    "pdd" -> "pinduoduo://com.xunmeng.pinduoduo/" + url.substringAfter("://").substringAfter('/')
    "meituan" -> "imeituan://www.meituan.com/web?url=" + enc(url)
    "eleme" -> "eleme://web?url=" + enc(url)
    else -> null
}

/** A share code in the Taobao family's form, e.g. ￥Ab3dE9xK2￥. */
fun taoword(platform: String, code: String): String? = if (platform in TAOBAO_FAMILY) "￥$code￥" else null

class Shop(private val server: BackendServer) {
    private val data = server.catalogue
    private val products = data.objects("products").associateBy { it.str("id") }
    private val takeout = data["takeout"] as JsonObject
    private val issued = HashMap<String, String>() // share code → product id
    private val accounts get() = server.accounts

    init {
        for (product in products.values) product.str("shareCode").takeIf { it.isNotEmpty() }?.let { issued[it] = product.str("id") }
    }

    fun routes(): Map<String, (Call) -> Any> = mapOf(
        "GET /v1/shop/home" to { _ -> home() },
        "GET /v1/shop/collections/*" to { call -> collection(call.path.substringAfterLast('/')) },
        "GET /v1/shop/high-rebates" to { _ -> highRebates() },
        "GET /v1/shop/search" to ::search,
        "GET /v1/shop/jd/search" to ::jdSearch,
        "GET /v1/shop/bulletins" to ::bulletins,
        "POST /v1/shop/resolve" to ::resolve,
        "POST /v1/shop/purchase" to ::purchase,
        "POST /v1/shop/share" to ::share,
        "POST /v1/shop/pdd/share" to { call -> pddLink(call, share = true) },
        "POST /v1/shop/pdd/destination" to { call -> pddLink(call, share = false) },
        "POST /v1/shop/jd/destination" to ::jdDestination,
        "GET /v1/shop/takeout" to ::takeoutHub,
        "POST /v1/shop/takeout/open" to ::openTakeout,
    )

    private fun nowSeconds() = server.now() / 1000.0

    // ── products ─────────────────────────────────────────────────────────────

    /** The largest coupon the original price reaches. */
    private fun bestCoupon(product: JsonObject): Int {
        val original = product.int("originalCents")
        return product.objects("coupons").filter { it.int("thresholdCents") <= original }.maxOfOrNull { it.int("amountCents") } ?: 0
    }

    private fun payment(product: JsonObject) = product.int("originalCents") - bestCoupon(product)

    private fun cashRebate(product: JsonObject) = (payment(product) * product.double("rebatePercent") / 100).roundToInt()

    private fun couponOffer(productId: String, index: Int, coupon: JsonObject): JsonObject {
        val amount = coupon.int("amountCents")
        val threshold = coupon.int("thresholdCents")
        return obj(
            "id" to "$productId-c${index + 1}",
            "title" to if (threshold > 0) "满${shortYuan(threshold)}减${shortYuan(amount)}" else "${shortYuan(amount)}元无门槛券",
            "amountCents" to amount,
            "thresholdCents" to threshold,
            "requirement" to if (threshold > 0) "单笔满${shortYuan(threshold)}元可用" else "无门槛",
            "action" to "领券",
            "status" to "available",
        )
    }

    private fun productJson(product: JsonObject): JsonObject {
        val id = product.str("id")
        val coupon = bestCoupon(product)
        return obj(
            "id" to id,
            "title" to product.str("title"),
            "cover" to product.str("image"),
            "images" to listOf(product.str("image")),
            "price" to yuan(payment(product)),
            "originalPrice" to yuan(product.int("originalCents")),
            "coupon" to coupon.takeIf { it > 0 }?.let(::shortYuan),
            "shop" to product.str("shop"),
            "platform" to product.str("platform"),
            "pricing" to obj(
                "currency" to "CNY",
                "originalCents" to product.int("originalCents"),
                "paymentCents" to payment(product),
                "cashRebateCents" to cashRebate(product),
                "rebateStatus" to "estimated",
                "paymentStatus" to "confirmed",
                "paymentCondition" to if (coupon > 0) "领券后" else null,
                "checkedAt" to nowSeconds(),
                "source" to product.str("platform"),
            ),
            "couponOffers" to product.objects("coupons").mapIndexed { i, c -> couponOffer(id, i, c) },
        )
    }

    private fun product(call: Call): JsonObject = products[call.str("id")] ?: throw ApiError(404, "商品不存在或已下架")

    /** The shop's own page of the product. */
    private fun productPage(product: JsonObject): String {
        val id = product.str("id")
        return when (product.str("platform")) {
            "tmall" -> "https://detail.tmall.com/item.htm?id=$id"
            "pdd" -> "https://mobile.yangkeduo.com/goods.html?goods_id=$id"
            "jd" -> "https://item.m.jd.com/product/$id.html"
            else -> "https://item.taobao.com/item.htm?id=$id"
        }
    }

    /** A fresh share code for the product; resolve finds the product from it later. */
    private fun issue(product: JsonObject): String = randomCode(11).also { issued[it] = product.str("id") }

    // ── feeds ────────────────────────────────────────────────────────────────

    private fun collectionItems(channel: String): List<JsonObject>? = when (channel) {
        "coupons" -> products.values.filter { bestCoupon(it) >= 1000 }.sortedByDescending(::bestCoupon)
        "budget" -> products.values.filter { payment(it) <= 990 }.sortedBy(::payment)
        "brands" -> products.values.filter { it.bool("brand") }
        else -> null
    }

    private fun collectionJson(id: String, title: String, subtitle: String, items: List<JsonObject>, extra: JsonObject = obj()) =
        JsonObject(
            obj(
                "id" to id,
                "title" to title,
                "subtitle" to subtitle,
                "cover" to items.firstOrNull()?.str("image"),
                "items" to items.map(::productJson),
                "channel" to id,
                "source" to SOURCE,
            ) + extra
        )

    private fun collection(channel: String): JsonObject {
        val items = collectionItems(channel) ?: throw ApiError(404, "频道不存在")
        val info = data.objects("channels").first { it.str("id") == channel }
        return collectionJson(channel, info.str("title"), info.str("subtitle"), items)
    }

    /** Campaigns run every year between two dates (Asia/Shanghai); only the running ones are shown. */
    private fun campaigns(): List<JsonObject> {
        val today = dayOf(server.now())
        return data.objects("campaigns").mapNotNull { campaign ->
            val from = MonthDay.parse("--" + campaign.str("from")).atYear(today.year)
            val to = MonthDay.parse("--" + campaign.str("to")).atYear(today.year)
            if (today < from || today > to) return@mapNotNull null
            val activity = obj(
                "sceneID" to campaign.str("sceneID"),
                "startAt" to from.atStartOfDay(SHANGHAI).toEpochSecond().toDouble(),
                "endAt" to to.plusDays(1).atStartOfDay(SHANGHAI).toEpochSecond().toDouble(),
            )
            val items = campaign.strings("items").mapNotNull(products::get)
            collectionJson(campaign.str("id"), campaign.str("title"), campaign.str("subtitle"), items, obj("officialActivity" to activity))
        }
    }

    private fun home(): JsonObject {
        val scenes = data.objects("scenes").map { scene ->
            val words = scene.strings("words")
            val items = products.values.filter { p -> words.any { p.str("title").contains(it, ignoreCase = true) } }
            collectionJson(scene.str("id"), scene.str("title"), scene.str("subtitle"), items)
        }
        return obj(
            "campaigns" to campaigns(),
            "collections" to listOf("coupons", "budget", "brands").map(::collection),
            "scenes" to scenes,
            "channels" to data.objects("channels"),
            "updatedAt" to nowSeconds(),
            "source" to SOURCE,
        )
    }

    private fun highRebates() = obj(
        "items" to products.values.filter { cashRebate(it) > 0 }.sortedByDescending(::cashRebate).map(::productJson),
        "updatedAt" to nowSeconds(),
        "source" to SOURCE,
        "sort" to "cash_rebate_desc",
    )

    private fun terms(text: String) = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }

    private fun found(query: String, platform: String?): List<JsonObject> {
        val terms = terms(query)
        return products.values.filter { p ->
            (platform == null || p.str("platform") == platform) &&
                terms.all { p.str("title").contains(it, ignoreCase = true) || p.str("shop").contains(it, ignoreCase = true) }
        }
    }

    private fun results(items: List<JsonObject>, page: Int) = obj(
        "items" to items.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map(::productJson),
        "nextPage" to (page + 1).toString().takeIf { items.size > page * PAGE_SIZE },
    )

    private fun search(call: Call): JsonObject {
        val query = call.param("q")
        if (query.isBlank()) throw ApiError(400, "请输入搜索关键词")
        return results(found(query, null), call.page())
    }

    private fun jdSearch(call: Call) = results(found(call.param("q"), "jd"), call.page())

    private fun bulletins(call: Call): JsonObject {
        val category = call.param("type").trim().takeUnless { it == "all" }.orEmpty()
        val terms = terms(call.param("keyword"))
        val entries = data.objects("bulletins").filter { entry ->
            val text = listOf(entry.str("title"), entry.str("summary"), entry.str("mallName")) + entry.strings("tags")
            (category.isEmpty() || entry.str("category") == category) && terms.all { t -> text.any { it.contains(t, ignoreCase = true) } }
        }
        return obj(
            "entries" to entries.map { it.without("category") },
            "category" to category,
            "categories" to data.objects("bulletinCategories"),
            "source" to SOURCE,
        )
    }

    // ── resolve ──────────────────────────────────────────────────────────────

    private fun family(platform: String) = if (platform == "tmall") "taobao" else platform

    private fun hostFamily(host: String): String? = when {
        listOf("taobao.com", "tmall.com", "tb.cn").any { host == it || host.endsWith(".$it") } -> "taobao"
        listOf("jd.com", "3.cn").any { host == it || host.endsWith(".$it") } -> "jd"
        listOf("yangkeduo.com", "pinduoduo.com").any { host == it || host.endsWith(".$it") } -> "pdd"
        else -> null
    }

    /** A product from a pasted shop link: by the id in the link, or by a short-link code this server made. */
    private fun fromLink(text: String): JsonObject? {
        val link = URL_IN_TEXT.find(text)?.value ?: return null
        val uri = runCatching { URI(link) }.getOrNull() ?: return null
        val linkFamily = hostFamily(uri.host?.lowercase() ?: return null) ?: return null
        val params = uri.rawQuery.orEmpty().split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }
        val path = uri.rawPath.orEmpty()
        val id = params["id"] ?: params["goods_id"]
            ?: Regex("/item/(\\d+)").find(path)?.groupValues?.get(1)
            ?: Regex("/(\\d+)\\.html").find(path)?.groupValues?.get(1)
        val product = id?.let(products::get) ?: issued[path.substringAfterLast('/').removePrefix("h.")]?.let(products::get)
        return product?.takeIf { family(it.str("platform")) == linkFamily }
    }

    private fun fromShareCode(text: String): JsonObject? =
        SHARE_CODE.findAll(text).firstNotNullOfOrNull { issued[it.groupValues[1]] }?.let(products::get)

    private fun resolve(call: Call): JsonObject {
        val text = call.str("text")
        val product = fromLink(text) ?: fromShareCode(text) ?: throw ApiError(404, "未识别到商品")
        return obj("item" to productJson(product), "merchantDetailURL" to productPage(product))
    }

    // ── links ────────────────────────────────────────────────────────────────

    private fun requirePlatform(product: JsonObject, vararg platforms: String, message: String) {
        if (product.str("platform") !in platforms) throw ApiError(400, message)
    }

    private fun purchase(call: Call): JsonObject {
        val product = product(call)
        requirePlatform(product, "taobao", "tmall", message = "该商品请在对应平台打开")
        val mode = call.str("mode")
        if (mode != "self" && mode != "coupon") throw ApiError(400, "不支持的购买方式")
        val account = accounts.optSession(call)
        if (mode == "self" && account == null) throw ApiError(401, "请先登录")
        val tracked = mode == "self" && account?.taobaoBindingId != null
        val code = issue(product)
        return obj(
            "url" to "https://s.click.taobao.com/$code",
            "taoword" to taoword(product.str("platform"), code),
            "expiresAt" to server.now() / 1000 + LINK_DAYS * 86_400,
            "item" to productJson(product),
            "rebateTracked" to tracked,
            "notice" to when {
                tracked -> "已关联你的淘宝账号，确认收货后返利入账"
                account == null -> "登录并绑定淘宝账号后下单可获得返利"
                else -> "绑定淘宝账号后下单可获得返利"
            },
        )
    }

    private fun share(call: Call): JsonObject {
        val product = product(call)
        requirePlatform(product, "taobao", "tmall", "jd", message = "拼多多商品请使用拼多多分享")
        val platform = product.str("platform")
        val code = issue(product)
        val taobao = platform != "jd"
        return obj(
            "url" to if (taobao) "https://s.click.taobao.com/$code" else productPage(product),
            "taoword" to taoword(platform, code),
            "expiresAt" to server.now() / 1000 + LINK_DAYS * 86_400,
            "item" to productJson(product),
            "rebateTracked" to (taobao && accounts.optSession(call)?.taobaoBindingId != null),
            "sharePageURL" to shortLink(platform, code),
            "notice" to if (taobao) "复制口令后打开淘宝即可查看" else "打开链接即可在京东查看",
        )
    }

    private fun pddLink(call: Call, share: Boolean): JsonObject {
        val product = product(call)
        requirePlatform(product, "pdd", message = "不是拼多多商品")
        val id = product.str("id")
        val tracked = !share && accounts.optSession(call)?.pddUid != null
        return obj(
            "url" to productPage(product),
            "shortUrl" to shortLink("pdd", issue(product)),
            "mobileUrl" to "https://mobile.yangkeduo.com/app.html?launch_url=" + enc("goods.html?goods_id=$id"),
            "schemaUrl" to "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=$id",
            "rebateTracked" to tracked,
            "notice" to when {
                share -> "好友通过链接即可在拼多多查看"
                tracked -> "已关联你的拼多多账号，确认收货后返利入账"
                else -> "授权拼多多账号后下单可获得返利"
            },
        )
    }

    private fun jdDestination(call: Call): JsonObject {
        val product = product(call)
        requirePlatform(product, "jd", message = "不是京东商品")
        val loggedIn = accounts.optSession(call) != null
        return obj("url" to productPage(product), "notice" to if (loggedIn) "京东订单确认收货后返利入账" else "登录后下单可获得返利")
    }

    // ── takeout ──────────────────────────────────────────────────────────────

    private fun kindOf(item: JsonObject) = item.str("kind").ifEmpty { "jutuike_takeout" }

    private fun takeoutItems() = takeout.objects("sections").flatMap { it.objects("items") }

    private fun takeoutHub(call: Call): JsonObject = obj(
        "updatedAt" to nowSeconds(),
        "notice" to takeout.str("notice"),
        "quickClaimKeys" to takeoutItems().filter { it.bool("quickClaim") }.map { it.str("key") },
        "sections" to takeout.objects("sections").map { section ->
            val items = section.objects("items").map {
                JsonObject(it.without("landing") + obj("kind" to kindOf(it), "section" to section.str("id")))
            }
            JsonObject(section + obj("items" to items))
        },
    )

    private fun openTakeout(call: Call): JsonObject {
        val key = call.str("key")
        val kind = call.optStr("kind").orEmpty()
        val item = takeoutItems().find { it.str("key") == key && (kind.isEmpty() || kindOf(it) == kind) }
            ?: throw ApiError(404, "活动不存在或已结束")
        val loggedIn = accounts.optSession(call) != null
        val platform = item.str("platform")
        val landing = item.str("landing")
        val code = randomCode(11)
        return obj(
            "platform" to platform,
            "key" to key,
            "title" to item.str("title"),
            "url" to landing,
            "shortUrl" to shortLink(platform, code),
            "compatWebUrl" to landing,
            "schemaUrl" to appLink(platform, landing),
            "taoword" to taoword(platform, code),
            "expiresAt" to server.now() / 1000 + 86_400,
            "rebateTracked" to loggedIn,
            "notice" to if (loggedIn) "下单后返利将在订单完成后入账" else "登录后下单可获得返利",
        )
    }

    private companion object {
        const val SOURCE = "yijing"
        const val PAGE_SIZE = 20
        const val LINK_DAYS = 30
        val URL_IN_TEXT = Regex("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+")
        val SHARE_CODE = Regex("[¥￥$€£₴]([A-Za-z0-9]{6,20})")
    }
}
