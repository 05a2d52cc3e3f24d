/*
 * Drives the app's ApiClient end to end against a local BackendServer, one scenario per test:
 * phone and WeChat sign-in, QR login tickets, reward-gated check-in, catalogue and link
 * resolution, and bindings with withdrawals. Each test gets a fresh server on a free port whose
 * clock reads the shared now counter, so a test can expire server-side tickets by moving that
 * counter forward. Calls made for another party, such as a web page, an ad network or a browser
 * coming back from authorisation, go over plain OkHttp through post and agree, while the user's
 * own calls go through ApiClient. A call that needs a session must come after signIn has stored
 * the token, and failure turns an expected error into the ApiException it carries.
 */
package client

import api.ApiException
import api.AppPreferences
import api.WeChatAuthHelper
import backend.BackendServer
import com.pellezo.yijing.data.TakeoutHubItem
import com.pellezo.yijing.data.TakeoutHubSection
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicLong

/** Each call of the app's API client, through its request lambda, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * Clock handed to the server; it starts at the real time and tests only move it forward, as
     * qrLoginTicketsConfirmAndExpire does by ten minutes.
     */
    private val now = AtomicLong(System.currentTimeMillis())
    private lateinit var server: BackendServer
    private lateinit var prefs: AppPreferences
    private lateinit var api: ApiClient

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, and the lambda makes the server read now at
        // each check, so later changes to now apply without a restart.
        server = BackendServer(0) { now.get() }.start()
        // The client's calls reach this server through this property, not the URL given to its
        // constructor, so the property is set before the client is built.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        prefs = AppPreferences(RuntimeEnvironment.getApplication())
        api = ApiClient(prefs, "https://api.example")
    }

    @After
    fun stop() {
        server.stop()
        // System properties are shared by the whole JVM, so the address is cleared to keep it out
        // of later tests.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    private fun signIn(token: String?) {
        // commit writes synchronously, so the token is stored before the next ApiClient call reads
        // it.
        prefs.securePrefs.edit().putString("auth_token", token).commit()
    }

    /** What another party does over HTTP: a web page asking for a QR ticket, an ad network's callback, WeChat's server. */
    private fun post(path: String, body: JsonObject): JSONObject {
        val request = Request.Builder().url(server.baseUrl + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // use closes the response after the body is read; a response without a body throws at
        // body!!.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** What the user's browser does once the platform's authorisation page sends it back. */
    private fun agree(authorisationUrl: String) {
        // The return address comes from the authorisation URL itself, and fetching it is what
        // completes the binding, as the bound checks after each agree show; a URL without
        // redirect_uri throws here.
        val back = authorisationUrl.toHttpUrl().queryParameter("redirect_uri")!!
        OkHttpClient().newCall(Request.Builder().url(back).build()).execute().close()
    }

    /**
     * If call succeeds, the null result fails the cast, and any other exception type fails it too,
     * so a missing or wrong error stops the test at this point.
     */
    private fun failure(call: suspend () -> Any?): ApiException =
        runBlocking { runCatching { call() }.exceptionOrNull() as ApiException }

    @Test
    fun newPhoneRegistersAndSessionEndsAtLogout() = runBlocking {
        // The consent version is read from the server and sent back at every step, so the flow
        // does not depend on a fixed version string.
        val consent = api.loginCapabilities().consentVersion
        val challenge = api.sendPhoneChallenge("13912345678", consent, null)
        // Masking keeps the first three and the last four digits: 13912345678 becomes 139****5678.
        assertEquals("139****5678", challenge.maskedPhone)
        // lastSmsCode returns the code the server generated for this number, in place of the user
        // reading the SMS.
        val verify = api.verifyLogin("13912345678", server.lastSmsCode("13912345678")!!, consent, null)
        // An unknown number gets no session here, only a registration ticket that both following
        // steps must carry.
        assertEquals(true, verify.registrationRequired)
        val offer = api.requestRegistrationOffer(buildJsonObject {
            put("registrationTicket", verify.registrationTicket)
            put("inviterId", "")
            put("consentVersion", consent)
            put("deviceId", prefs.deviceId)
        })
        // The offerId from the previous step ties account creation to that offer; with an empty
        // inviterId, the test acknowledges that no reward comes with it.
        val account = api.finishRegistration(buildJsonObject {
            put("registrationTicket", verify.registrationTicket)
            put("offerId", offer.offerId)
            put("acknowledgeNoReward", true)
            put("consentVersion", consent)
            put("deviceId", prefs.deviceId)
        })
        signIn(account.token)
        val fetched = api.fetchAccount()
        assertEquals(account.accountId, fetched.accountId)
        assertTrue(fetched.identity!!.registered)

        // Deletion is only requested: the account still loads afterwards and shows
        // deletionRequested until logout.
        assertEquals("注销申请已提交，我们将在 15 个工作日内处理", api.requestAccountDeletion().message)
        assertTrue(api.fetchAccount().identity!!.deletionRequested)
        api.logout()
        // After logout the next fetch is refused with 401 and the server's sign-in message.
        val expired = failure { api.fetchAccount() }
        assertEquals(401, expired.code)
        assertEquals("请先登录", expired.message)
    }

    @Test
    fun passwordAndCodeErrorsCarryTheServersText() = runBlocking {
        // The server already holds this number with this password, so no SMS step is needed.
        val account = api.loginWithPhone("13800138000", "yijing123", "account-v2")
        assertEquals("YJ20240001", account.publicUserId)
        assertEquals(400, failure { api.loginWithPhone("13800138000", "wrong", "account-v2") }.code)
        api.sendPhoneChallenge("13800138000", "account-v2", null)
        // A wrong code is refused with 400, and the server's own wording arrives as the exception
        // message, which the next lines check.
        val wrongCode = failure { api.verifyLogin("13800138000", "000000", "account-v2", null) }
        assertEquals(400, wrongCode.code)
        assertTrue(wrongCode.message, wrongCode.message.contains("验证码"))
        // A second code inside the resend interval is refused.
        assertEquals(429, failure { api.sendPhoneChallenge("13800138000", "account-v2", null) }.code)
    }

    @Test
    fun weChatSignInBindsAPhone() = runBlocking {
        // newNonce returns the nonce the device keeps and the authState derived from it; only
        // authState goes to the server at this step.
        val (nonce, authState) = WeChatAuthHelper.newNonce()
        val challenge = api.requestWeChatChallenge("account-v2", authState)
        // Plays WeChat's authorisation step: the server returns a code tied to the challenge's
        // state and to this openId.
        val code = post("/sns/oauth2/authorize", buildJsonObject {
            put("appId", challenge.appId)
            put("state", challenge.state)
            put("openId", "wx-open-1")
        }).getString("code")
        // This openId has no account yet, so the first login asks for a phone and returns a ticket
        // that the challenge and the verification must both carry.
        val first = api.wechatLogin(challenge.state, code, nonce, "account-v2")
        assertEquals(true, first.phoneVerificationRequired)
        val ticket = first.wechatPhoneTicket!!
        api.sendPhoneChallenge("13800138000", "account-v2", ticket)
        // Verifying with the ticket starts the session and binds the openId, which wechatBound
        // confirms below.
        val bound = api.verifyLogin("13800138000", server.lastSmsCode("13800138000")!!, "account-v2", ticket)
        assertNotNull(bound.token)
        signIn(bound.token)
        assertTrue(api.fetchAccount().identity!!.wechatBound)

        // A nonce that does not hash to the authState is refused.
        val again = api.requestWeChatChallenge("account-v2", authState)
        val code2 = post("/sns/oauth2/authorize", buildJsonObject {
            put("appId", again.appId)
            put("state", again.state)
            put("openId", "wx-open-1")
        }).getString("code")
        assertEquals(400, failure { api.wechatLogin(again.state, code2, "not-the-nonce", "account-v2") }.code)
        // The refused attempt did not use up code2: the same code with the right nonce signs in,
        // and since the openId is bound now, no phone ticket is issued.
        val signedIn = api.wechatLogin(again.state, code2, nonce, "account-v2")
        assertNotNull(signedIn.token)
        assertNull(signedIn.wechatPhoneTicket)
    }

    @Test
    fun qrLoginTicketsConfirmAndExpire() = runBlocking {
        // A web page asks for the ticket; the token is URL-encoded because it travels as a query
        // value.
        val token = post("/v1/qr-auth/ticket", buildJsonObject { put("scopeLabel", "网页版衣镜") }).getString("token")
        val path = "/v1/qr-auth/info?t=" + ApiClient.urlEncode(token)
        assertEquals("pending", api.getQrAuthInfo(path).status)
        val body = buildJsonObject { put("token", token) }
        // Confirming needs a signed-in account, so without a token it fails with 401.
        assertEquals(401, failure { api.confirmQrAuth(body) }.code)
        signIn(api.loginWithPhone("13800138000", "yijing123", "account-v2").token)
        val confirmed = api.confirmQrAuth(body)
        assertEquals("confirmed", confirmed.status)
        // The confirmation carries the confirming account's public id, and the page's next poll
        // sees confirmed too.
        assertEquals("YJ20240001", confirmed.publicUserId)
        assertEquals("confirmed", api.getQrAuthInfo(path).status)

        val late = post("/v1/qr-auth/ticket", buildJsonObject { }).getString("token")
        // Ten minutes on the server's clock take the fresh ticket past its lifetime, so confirming
        // it gives 410.
        now.addAndGet(10 * 60 * 1000L)
        val expired = failure { api.confirmQrAuth(buildJsonObject { put("token", late) }) }
        assertEquals(410, expired.code)
        assertEquals("二维码已过期", expired.message)
    }

    @Test
    fun checkinWaitsForTheRewardCallback() = runBlocking {
        val account = api.loginWithPhone("13800138000", "yijing123", "account-v2")
        signIn(account.token)
        // Settings changed on the running server apply at once: appConfig reports the new
        // strategy.
        server.settings.rewardStrategy = "csj_only"
        assertEquals("csj_only", api.appConfig().ads.rewardStrategy)
        val status = api.rewardStatus()
        assertTrue(status.rewardEnabled)
        assertFalse(status.rewardUnlocked)
        // Check-in is forbidden with 403 until the reward is unlocked.
        assertEquals(403, failure { api.checkin() }.code)
        // The ad network's server-side callback unlocks the reward for this public user id;
        // customData names the daily_checkin scene.
        post("/v1/ads/reward/callback", buildJsonObject {
            put("userId", status.publicUserId)
            put("transId", "t-1")
            put("customData", "{\"scene\":\"daily_checkin\"}")
            put("network", "csj")
        })
        assertTrue(api.rewardStatus().rewardUnlocked)
        val checkin = api.checkin()
        assertTrue(checkin.checkedIn)
        assertEquals(1, checkin.streak)

        // Red packets that need a check-in count as unlocked once today's check-in exists.
        val packets = api.redPackets()
        assertTrue(packets.checkin.checkedIn)
        val locked = packets.taobao.first { it.requiresCheckin }
        assertTrue(locked.unlocked)
        val opened = api.openRedPacket(locked.kind, locked.activityId, locked.id)
        assertTrue(opened.url!!.startsWith("https://"))
    }

    @Test
    fun catalogueSearchResolveAndLinks() = runBlocking {
        val home = api.shopHome()
        // Collections are flattened, so the check passes if any collection has items.
        assertTrue(home.collections.flatMap { it.items }.isNotEmpty())
        assertTrue(api.fetchCollection("coupons").items.isNotEmpty())
        assertEquals(404, failure { api.fetchCollection("nothing") }.code)
        // Every item must carry pricing with a cash rebate, and the list must already be in
        // descending order, for example 300, 200, 150.
        val rebates = api.highRebates().items.map { it.pricing!!.cashRebateCents!! }
        assertEquals(rebates.sortedDescending(), rebates)
        // The query has two space-separated words, and every result title must contain both, not
        // just one of them.
        val found = api.getShopResults("/v1/shop/search?q=" + ApiClient.urlEncode("苹果 冰糖心") + "&page=1").items
        assertTrue(found.isNotEmpty() && found.all { "苹果" in it.title && "冰糖心" in it.title })
        // An empty query is accepted, and every result still comes from the jd platform.
        assertTrue(api.jdSearch("/v1/shop/jd/search?q=&page=1").items.all { it.platform == "jd" })
        val bulletins = api.fetchShoppingBulletins("", "")
        assertTrue(bulletins.entries.isNotEmpty() && bulletins.categories.isNotEmpty())

        // Detail lookup reads the id from a product link's id parameter; a share code resolves to
        // its item too, and an unrecognised link fails with the server's message.
        val byLink = api.fetchShopDetail("https://detail.tmall.com/item.htm?id=622193740028")
        assertEquals("622193740028", byLink.item.id)
        assertEquals("713650294417", api.fetchShopDetail("￥Ab3dE9xK2￥").item.id)
        assertEquals("未识别到商品", failure { api.fetchShopDetail("https://example.org/x") }.message)

        val id = JsonObject(mapOf("id" to JsonPrimitive("608815273394")))
        // Round trip: the share text loadShopShare produces resolves back to the same item id.
        val share = api.loadShopShare(id)
        assertEquals("608815273394", api.fetchShopDetail(share.taoword!!).item.id)
        assertTrue(api.fetchCoupon("608815273394", "coupon").url!!.startsWith("https://"))
        val pdd = JsonObject(mapOf("id" to JsonPrimitive("43651209874")))
        // Either a short URL or a full one is enough; the second call is made only when shortUrl
        // is null.
        assertNotNull(api.pddDestination(pdd).shortUrl ?: api.pddDestination(pdd).url)
        assertNotNull(api.loadPddShareLink(pdd).url)
        assertTrue(api.jdDestination(JsonObject(mapOf("id" to JsonPrimitive("100012043978")))).url!!.contains("jd.com"))

        val hub = api.fetchTakeoutHub()
        // The casts expect the first section to be a TakeoutHubSection whose first item is a
        // TakeoutHubItem; anything else fails the test here.
        val item = (hub.sections.first() as TakeoutHubSection).items.first() as TakeoutHubItem
        assertNotNull(api.openTakeout(item.key, item.kind).url)
        assertEquals(404, failure { api.openTakeout("missing", "jutuike_takeout") }.code)
    }

    @Test
    fun bindingsWalletAndWithdrawals() = runBlocking {
        // This account starts out bound, so the wallet reports bound before anything is changed.
        signIn(api.loginWithPhone("13800138000", "yijing123", "account-v2").token)
        val wallet = api.fetchRebateWallet()
        assertTrue(wallet.bound)
        assertTrue(api.rebateOrders("/v1/rebates/orders?page=1").items.isNotEmpty())
        // Unbinding by the wallet's bindingID and then following the authorisation redirect takes
        // the wallet from bound to unbound and back.
        api.unbindTaobao(wallet.bindingID!!)
        assertFalse(api.fetchRebateWallet().bound)
        agree(api.loadTaobaoAuthorization().url!!)
        assertTrue(api.fetchRebateWallet().bound)

        assertFalse(api.pddAuthorityStatus("/v1/shop/pdd/authority").bound)
        // The authority link is requested while unbound; after agree, both the status path and the
        // link call report bound.
        val pddStart = api.loadPddAuthorityLink(false)
        agree(pddStart.url!!)
        assertTrue(api.pddAuthorityStatus("/v1/shop/pdd/authority").bound)
        assertTrue(api.loadPddAuthorityLink(false).bound)
        assertTrue(api.fetchAlipayBindingStatus().alipay.bound)
        assertNotNull(api.startAlipayBinding().authUrl)

        val summary = api.fetchWithdrawalSummary()
        // One cent below the minimum is refused with 400.
        assertEquals(400, failure { api.createWithdrawal(summary.minCents - 1, "k-0") }.code)
        val created = api.createWithdrawal(summary.minCents, "k-1")
        // Repeating key k-1 returns the same withdrawal instead of a second one, so the balance
        // falls only once: with availableCents 1000 and minCents 100 it reads 900 afterwards.
        assertEquals(created.id, api.createWithdrawal(summary.minCents, "k-1").id)
        assertEquals(summary.availableCents - summary.minCents, api.fetchWithdrawalSummary().availableCents)
    }
}
