/*
 * Turns each backend call into a request object that is then run on Dispatchers.IO through io,
 * which returns the parsed model typed by the calling method. Most calls pass only this client,
 * and some also pass a path or a JSON body built with buildJsonObject. The request objects reach
 * shared state through the public fields here: the base URL, the stored preferences, the JSON
 * codec, the lazily built OkHttpClient and the JSON media type. logout is the one call built here
 * directly, and it reads the auth token from the same preferences. Several fields are aliases
 * holding the same object.
 */
package client

import api.AffiliateBindingStartRequest
import api.`ApiClient$checkin$2`
import api.`ApiClient$completeWechatRegistration$2`
import api.`ApiClient$fetchShoppingBulletins$2`
import api.`ApiClient$finishRegistration$2`
import api.`ApiClient$submitWithdrawal$2`
import api.AlipayBindingStartRequest
import api.AlipayBindingStatusRequest
import api.AppConfigRequest
import api.AppPreferences
import api.FetchHighRebates
import api.FetchLoginCapabilities
import api.FetchRebates
import api.FetchRedPackets
import api.FetchRegistrationOffer
import api.FetchShopResults
import api.HttpClientFactory
import api.PddAuthorityStartCall
import api.PddAuthorityStatusCall
import api.PddDestinationCall
import api.PddShareRequest
import api.PhoneCodeRequest
import api.PhoneVerifyRequest
import api.PostJdDestination
import api.PostPasswordLogin
import api.PurchaseRequest
import api.QrAuthConfirmRequest
import api.QrAuthTicketRequest
import api.RebateOrdersRequest
import api.RedPacketOpenCall
import api.ReleaseAffiliateBinding
import api.RequestAccountDeletion
import api.RewardStatusRequest
import api.ServiceAccountFetch
import api.ShopHomeRequest
import api.ShopListRequest
import api.ShopResolveRequest
import api.ShopShareRequest
import api.ShoppingCollectionRequest
import api.TakeoutHubRequest
import api.TakeoutOpenCall
import api.WeChatStartRequest
import api.WithdrawalSubmitter
import com.pellezo.yijing.data.AffiliateAuthorization
import com.pellezo.yijing.data.AlipayBindingStart
import com.pellezo.yijing.data.AlipayBindingStatus
import com.pellezo.yijing.data.AppControlPayload
import com.pellezo.yijing.data.CheckinState
import com.pellezo.yijing.data.HighRebateFeed
import com.pellezo.yijing.data.JdDestinationResponse
import com.pellezo.yijing.data.LoginCapabilities
import com.pellezo.yijing.data.LoginVerifyResponse
import com.pellezo.yijing.data.OkResponse
import com.pellezo.yijing.data.PddAuthorityStart
import com.pellezo.yijing.data.PddAuthorityStatus
import com.pellezo.yijing.data.PddDestinationResponse
import com.pellezo.yijing.data.PhoneChallenge
import com.pellezo.yijing.data.QrAuthConfirmResponse
import com.pellezo.yijing.data.QrAuthTicketInfo
import com.pellezo.yijing.data.RebateOrders
import com.pellezo.yijing.data.RebateWallet
import com.pellezo.yijing.data.RedPacketOpenResponse
import com.pellezo.yijing.data.RedPacketsResponse
import com.pellezo.yijing.data.RegistrationOffer
import com.pellezo.yijing.data.RewardCheckinStatus
import com.pellezo.yijing.data.ServiceAccount
import com.pellezo.yijing.data.ShopDetail
import com.pellezo.yijing.data.ShopPurchase
import com.pellezo.yijing.data.ShopResults
import com.pellezo.yijing.data.ShoppingBulletinFeed
import com.pellezo.yijing.data.ShoppingCollection
import com.pellezo.yijing.data.ShoppingHomeFeed
import com.pellezo.yijing.data.TakeoutHubResponse
import com.pellezo.yijing.data.TakeoutOpenResponse
import com.pellezo.yijing.data.WithdrawalCreated
import com.pellezo.yijing.data.WithdrawalSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

/**
 * The backend client. Each call runs its request lambda from the api package on Dispatchers.IO.
 * The base URL comes from the system property `yijing.api.baseUrl` when it is set.
 */
class ApiClient(repo: AppPreferences, baseUrl: String) {
    /**
     * If the system property is set, it wins over the constructor argument. So a value given at
     * launch redirects every call without changing the code that builds this client.
     */
    @JvmField val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: baseUrl

    /**
     * preferences, prefs and tokenStore are the same instance, so a token written through one is
     * seen through the others.
     */
    @JvmField val preferences: AppPreferences = repo
    @JvmField val prefs: AppPreferences = repo
    @JvmField val tokenStore: AppPreferences = repo

    /**
     * json, jsonCodec and jsonFactory all point to the codec the preferences own.
     */
    @JvmField val json = repo.jsonCodec
    @JvmField val jsonCodec = json
    @JvmField val jsonFactory = json

    /**
     * The OkHttpClient is built on the first read of value, not at construction. All four aliases
     * share this one Lazy, so every call reuses a single client.
     */
    @JvmField val httpClient: Lazy<OkHttpClient> = lazy { HttpClientFactory(0).invoke() as OkHttpClient }
    @JvmField val client = httpClient
    @JvmField val lazyHttp = httpClient
    @JvmField val engine = httpClient

    /**
     * body is the same media type under another name; logout uses it for its JSON payload.
     */
    @JvmField val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    @JvmField val body = mediaType

    /**
     * The request is cast unchecked to a suspend CoroutineScope receiver lambda returning T. Any
     * other object fails with ClassCastException here. A result of the wrong type only fails where
     * the caller uses it as the declared return type.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(request: Any): T =
        withContext(Dispatchers.IO, request as suspend CoroutineScope.() -> T)

    suspend fun appConfig(): AppControlPayload = io(AppConfigRequest(this, null))

    suspend fun loginCapabilities(): LoginCapabilities = io(FetchLoginCapabilities(this, null))

    /**
     * buildJsonObject's put with a null String writes JSON null, so wechatPhoneTicket is always
     * present as a key, with null when no ticket is given.
     */
    suspend fun sendPhoneChallenge(phone: String, consentVersion: String, wechatTicket: String?): PhoneChallenge =
        io(PhoneCodeRequest(this, buildJsonObject {
            put("phone", phone)
            put("consentVersion", consentVersion)
            put("wechatPhoneTicket", wechatTicket)
        }, null))

    /**
     * Same body shape as the challenge call plus the code, and a null ticket again becomes a JSON
     * null value.
     */
    suspend fun verifyLogin(phone: String, code: String, consent: String, weChatTicket: String?): LoginVerifyResponse =
        io(PhoneVerifyRequest(this, buildJsonObject {
            put("phone", phone)
            put("code", code)
            put("consentVersion", consent)
            put("wechatPhoneTicket", weChatTicket)
        }, null))

    suspend fun loginWithPhone(phone: String, password: String, consent: String): ServiceAccount =
        io(PostPasswordLogin(this, buildJsonObject {
            put("phone", phone)
            put("password", password)
            put("consentVersion", consent)
        }, null))

    suspend fun fetchAccount(): ServiceAccount = io(ServiceAccountFetch(this, null))

    /**
     * The body is passed through as given, and no fields are added here.
     */
    suspend fun requestRegistrationOffer(body: JsonObject): RegistrationOffer = io(FetchRegistrationOffer(this, body, null))

    suspend fun finishRegistration(body: JsonObject): ServiceAccount = io(`ApiClient$finishRegistration$2`(this, body, null))

    suspend fun confirmQrAuth(body: JsonObject): QrAuthConfirmResponse = io(QrAuthConfirmRequest(this, body, null))

    suspend fun getQrAuthInfo(path: String): QrAuthTicketInfo = io(QrAuthTicketRequest(this, path, null))

    /**
     * The result type is fully qualified because it is not among the imports.
     */
    suspend fun requestWeChatChallenge(consent: String, authState: String): com.pellezo.yijing.data.WeChatChallenge =
        io(WeChatStartRequest(this, buildJsonObject {
            put("consentVersion", consent)
            put("authState", authState)
        }, null))

    suspend fun wechatLogin(state: String, code: String, nonce: String, consent: String): LoginVerifyResponse =
        io(`ApiClient$completeWechatRegistration$2`(this, buildJsonObject {
            put("state", state)
            put("code", code)
            put("nonce", nonce)
            put("consentVersion", consent)
        }, null))

    suspend fun openRedPacket(kind: String, activityId: String, taskId: String): RedPacketOpenResponse =
        io(RedPacketOpenCall(this, buildJsonObject {
            put("kind", kind)
            put("activityId", activityId)
            put("taskId", taskId)
        }, null))

    suspend fun loadTaobaoAuthorization(): AffiliateAuthorization = io(AffiliateBindingStartRequest(this, null))

    suspend fun unbindTaobao(bindingId: String): OkResponse =
        io(ReleaseAffiliateBinding(this, buildJsonObject { put("bindingID", bindingId) }, null))

    suspend fun startAlipayBinding(): AlipayBindingStart = io(AlipayBindingStartRequest(this, null))

    suspend fun fetchAlipayBindingStatus(): AlipayBindingStatus = io(AlipayBindingStatusRequest(this, null))

    /**
     * Both query values go through urlEncode, which is form encoding, so keyword "a b&c" becomes
     * "a+b%26c". Without it, the & would start a new query parameter.
     */
    suspend fun fetchShoppingBulletins(keyword: String, type: String): ShoppingBulletinFeed =
        io(`ApiClient$fetchShoppingBulletins$2`(this, "/v1/shop/bulletins?keyword=${urlEncode(keyword)}&type=${urlEncode(type)}", null))

    suspend fun requestAccountDeletion(): OkResponse = io(RequestAccountDeletion(this, null))

    suspend fun rewardStatus(): RewardCheckinStatus = io(RewardStatusRequest(this, null))

    suspend fun checkin(): CheckinState = io(`ApiClient$checkin$2`(this, null))

    suspend fun fetchCoupon(id: String, mode: String): ShopPurchase =
        io(PurchaseRequest(this, buildJsonObject {
            put("id", id)
            put("mode", mode)
        }, null))

    suspend fun shopHome(): ShoppingHomeFeed = io(ShopHomeRequest(this, null))

    suspend fun highRebates(): HighRebateFeed = io(FetchHighRebates(this, null))

    suspend fun jdSearch(path: String): ShopResults = io(FetchShopResults(this, path, null))

    suspend fun pddDestination(body: JsonObject): PddDestinationResponse = io(PddDestinationCall(this, body, null))

    suspend fun jdDestination(body: JsonObject): JdDestinationResponse = io(PostJdDestination(this, body, null))

    /**
     * URLEncoder turns "/" into "%2F", so a channel such as "x/y" stays one path segment.
     */
    suspend fun fetchCollection(channel: String): ShoppingCollection =
        io(ShoppingCollectionRequest(this, "/v1/shop/collections/" + urlEncode(channel), null))

    suspend fun getShopResults(path: String): ShopResults = io(ShopListRequest(this, path, null))

    suspend fun fetchShopDetail(text: String): ShopDetail =
        io(ShopResolveRequest(this, buildJsonObject { put("text", text) }, null))

    suspend fun loadPddShareLink(body: JsonObject): PddDestinationResponse = io(PddShareRequest(this, body, null))

    suspend fun loadShopShare(body: JsonObject): ShopPurchase = io(ShopShareRequest(this, body, null))

    /**
     * force is sent as a JSON boolean, not as text.
     */
    suspend fun loadPddAuthorityLink(force: Boolean): PddAuthorityStart =
        io(PddAuthorityStartCall(this, buildJsonObject { put("force", force) }, null))

    suspend fun pddAuthorityStatus(path: String): PddAuthorityStatus = io(PddAuthorityStatusCall(this, path, null))

    suspend fun fetchRebateWallet(): RebateWallet = io(FetchRebates(this, null))

    suspend fun rebateOrders(path: String): RebateOrders = io(RebateOrdersRequest(this, path, null))

    suspend fun redPackets(): RedPacketsResponse = io(FetchRedPackets(this, null))

    suspend fun fetchTakeoutHub(): TakeoutHubResponse = io(TakeoutHubRequest(this, null))

    suspend fun openTakeout(key: String, kind: String): TakeoutOpenResponse =
        io(TakeoutOpenCall(this, buildJsonObject {
            put("key", key)
            put("kind", kind)
        }, null))

    suspend fun fetchWithdrawalSummary(): WithdrawalSummary = io(WithdrawalSubmitter(this, null))

    /**
     * The amount is an integer count of cents, for example 1250 for 12.50. The caller supplies the
     * idempotency key unchanged.
     */
    suspend fun createWithdrawal(amountCents: Int, idempotencyKey: String): WithdrawalCreated =
        io(`ApiClient$submitWithdrawal$2`(this, buildJsonObject {
            put("amountCents", amountCents)
            put("idempotencyKey", idempotencyKey)
        }, null))

    /** Ends the session on the server; the caller drops the stored token. */
    suspend fun logout() = withContext(Dispatchers.IO) {
        // Unlike the other calls, this request is built inline. trimEnd('/') keeps a base URL that
        // ends in "/" from producing a double slash before v1.
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/v1/auth/logout")
            .header("X-Yijing-Platform", "android")
            .header("X-Yijing-App-Version", "1.0.3")
            .apply {
                // The bearer header is added only for a non-blank token, so a logged-out client
                // posts without Authorization.
                val token = preferences.authToken
                if (token.isNotBlank()) header("Authorization", "Bearer $token")
            }
            .post("{}".toRequestBody(mediaType))
            .build()
        // execute blocks, which is why the body runs under withContext on Dispatchers.IO. The
        // response is closed without reading its status, so only a thrown exception reaches the
        // caller.
        httpClient.value.newCall(request).execute().close()
    }

    companion object {
        /**
         * Same key that the baseUrl field reads.
         */
        const val BASE_URL_PROPERTY = "yijing.api.baseUrl"

        /**
         * Encodes with UTF-8 in application/x-www-form-urlencoded style, so a space becomes "+"
         * rather than "%20".
         */
        @JvmStatic
        fun urlEncode(text: String): String = URLEncoder.encode(text, "UTF-8")
    }
}
