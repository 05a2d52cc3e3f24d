/*
 * Keeps the app's whole UI state in one StateFlow and turns user actions into updates of it.
 * Construction reads stored flags, search history, favorites and history into the first state, and
 * starts network loading only once privacy has been accepted. Loading and most navigation side
 * effects are handed to loader objects launched in viewModelScope, each given this view model. The
 * phone, WeChat and registration logins all end in applyAccount, which stores the token and swaps
 * favorites and history to the account's own preference keys. Favorites and history are written to
 * shared preferences before the state is updated.
 */
package app.checkin

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiException
import api.AppPreferences
import api.WeChatAuthHelper
import client.ApiClient
import com.pellezo.yijing.data.AlipayBindingInfo
import com.pellezo.yijing.data.AppControlPayload
import com.pellezo.yijing.data.LoginCapabilities
import com.pellezo.yijing.data.LoginVerifyResponse
import com.pellezo.yijing.data.PddAuthorityStatus
import com.pellezo.yijing.data.PhoneChallenge
import com.pellezo.yijing.data.QrAuthConfirmResponse
import com.pellezo.yijing.data.QrAuthTicketInfo
import com.pellezo.yijing.data.RedPacketCard
import com.pellezo.yijing.data.RegistrationOffer
import com.pellezo.yijing.data.ServiceAccount
import com.pellezo.yijing.data.ShopProduct
import com.pellezo.yijing.data.WeChatChallenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class MainViewModel(application: Application) : ViewModel() {

    @JvmField
    var pendingToken: String? = null

    private val repo = AppPreferences(application)
    private val apiClient = ApiClient(repo, "https://api.example")
    /**
     * The same preferences and client instances are exposed as plain JVM fields, so code outside
     * this class uses these exact objects.
     */
    @JvmField val repository = repo
    @JvmField val api = apiClient

    private val _ui: MutableStateFlow<AppUiState>
    val ui: StateFlow<AppUiState>
    /**
     * Points at the same flow as _ui, so a write through uiState also changes what ui emits.
     */
    @JvmField val uiState: MutableStateFlow<AppUiState>

    init {
        val sharedPrefs = repo.prefs
        // Stored defaults: privacy and auto-clipboard start false, personalization starts true.
        val privacyOk = sharedPrefs.getBoolean("privacy_accepted_v1", false)
        val autoClipboard = sharedPrefs.getBoolean("auto_clipboard_v1", false)
        val personalization = sharedPrefs.getBoolean("personalization_v1", true)
        val searchHistory = repo.getSearchHistory()
        // Before any login the account id is null, so favorites and history come from the
        // signed-out keys; applyAccount reloads them under the account's id.
        val favorites = repo.getFavorites(null)
        val history = repo.getHistory(null)
        // The arguments are positional, so any change to AppUiState's parameter order must be
        // mirrored here; only the privacy flag, search history, favorites, history, auto-clipboard
        // and personalization values come from storage.
        _ui = MutableStateFlow(
            AppUiState(
                privacyOk, 0, listOf(DefaultScreen), null, null, LoginCapabilities(), AppControlPayload(), false,
                null, null, emptyList(), searchHistory, "", false, emptyList(), null, false, emptyList(), null, false,
                null, "all", emptyList(), emptyList(), false, null, false, false, null, null, favorites, history,
                null, emptyList(), false, null, null, AlipayBindingInfo(), PddAuthorityStatus(), autoClipboard,
                personalization, null, null, null,
            )
        )
        ui = _ui.asStateFlow()
        uiState = _ui
        // Without the stored acceptance nothing is fetched; onPrivacyAccepted starts the same
        // loading later.
        if (sharedPrefs.getBoolean("privacy_accepted_v1", false)) {
            loadInitialData()
        }
    }

    // ── 数据加载 ──────────────────────────────────────────────────────────────

    fun loadInitialData() {
        // Five independent coroutines start here with no order between them, and each call
        // launches a fresh set.
        viewModelScope.launch { AppControlLoader(this@MainViewModel).load() }
        viewModelScope.launch { LoadServiceAccount(this@MainViewModel).run() }
        loadBanners()
        syncPreferences()
        // The first bulletin load uses the "all" category with an empty query.
        loadProducts("all", "")
    }

    /** The user accepted the privacy notice (the UI has stored the flag): start loading. */
    fun onPrivacyAccepted() = loadInitialData()

    fun loadBanners() {
        viewModelScope.launch { HomeFeedLoader(this@MainViewModel).load() }
    }

    fun loadMineTools() {
        viewModelScope.launch { WalletLoader(this@MainViewModel).load() }
    }

    fun syncPreferences() {
        viewModelScope.launch { RedPacketsLoader(this@MainViewModel).load() }
    }

    fun reloadCategories() {
        viewModelScope.launch { TakeoutHubLoader(this@MainViewModel).load() }
    }

    fun loadWalletAuthority() {
        viewModelScope.launch { WalletAuthorityLoader(this@MainViewModel).load() }
    }

    fun dismissUpdate(version: String) {
        _ui.update { it.copy(updateDismissedVersion = version) }
    }

    /**
     * A null or blank token leaves the stored auth token unchanged; only a non-blank one
     * overwrites it.
     */
    fun applyAccount(account: ServiceAccount) {
        val token = account.token
        if (token != null && !token.isBlank()) {
            repo.securePrefs.edit().putString("auth_token", token).apply()
        }
        // Favorites and history are re-read under the new account id, replacing the signed-out
        // lists held in state.
        _ui.update {
            val accountId = account.accountId
            it.copy(
                account   = account,
                favorites = repo.getFavorites(accountId),
                history   = repo.getHistory(accountId),
            )
        }
        loadMineTools()
        syncPreferences()
    }

    /**
     * Returns the Job so a caller can wait for or cancel this load.
     */
    fun loadProducts(category: String, query: String): Job =
        viewModelScope.launch { BulletinFeedLoader(this@MainViewModel, query, category).load() }

    fun search(query: String) {
        viewModelScope.launch { ShopSearchCoroutine(this@MainViewModel, query).invoke(this) }
    }

    // ── 认证操作 ──────────────────────────────────────────────────────────────

    suspend fun requestPhoneChallenge(phone: String): Result<PhoneChallenge> = runCatching {
        // Sends the consent version and any pending WeChat phone ticket taken from the current
        // state.
        apiClient.sendPhoneChallenge(phone, _ui.value.loginCaps.consentVersion, _ui.value.pendingWeChatPhoneTicket)
    }

    @JvmName("signInWithPhone")
    suspend fun signInWithPhone(phone: String, code: String): Result<Unit> = runCatching {
        val consent = _ui.value.loginCaps.consentVersion
        val account: ServiceAccount = apiClient.loginWithPhone(phone, code, consent)
        applyAccount(account)
        trimExtraAccounts()
        postMessage("已登录衣镜")
    }

    /** Continue a phone login; a pending WeChat ticket binds the phone to that WeChat account. */
    @JvmName("signInWithCode")
    suspend fun signInWithCode(phone: String, code: String): Result<Unit> = runCatching {
        val consent = _ui.value.loginCaps.consentVersion
        val weChatTicket = _ui.value.pendingWeChatPhoneTicket
        // On failure runCatching returns before the ticket is cleared, so a pending WeChat ticket
        // stays available for another attempt.
        val response = apiClient.verifyLogin(
            phone = phone,
            code = code,
            consent = consent,
            weChatTicket = weChatTicket,
        )
        handleLoginResponse(response, consent)
        _ui.update { it.copy(pendingWeChatPhoneTicket = null) }
        trimExtraAccounts()
        // The message depends on whether a WeChat ticket was used, read before it was cleared.
        postMessage(if (weChatTicket != null) "微信已绑定手机号并登录" else "已登录衣镜")
    }

    /**
     * Stores the session token, or, for a new user, registers with the offered
     * registration ticket first; then loads the resulting account.
     */
    suspend fun handleLoginResponse(response: LoginVerifyResponse, consentVersion: String?) {
        // Registration runs only when registrationRequired is true and the ticket is non-blank;
        // for example, registrationRequired true with a blank ticket falls into the token branch
        // and fails there if no token came back.
        val ticket = response.registrationTicket
        if (response.registrationRequired != true || ticket == null || ticket.isBlank()) {
            val token = response.token
            if (token == null || token.isBlank()) {
                throw ApiException(400, "登录验证未返回有效会话，请重试")
            }
            // The token is saved before fetchAccount runs on the IO dispatcher, and the fetched
            // account is then applied.
            repo.securePrefs.edit().putString("auth_token", token).apply()
            val account: ServiceAccount = withContext(Dispatchers.IO) { apiClient.fetchAccount() }
            applyAccount(account)
            return
        }
        // Registration takes two requests: the offer request and the finish request both carry the
        // same ticket, consent version and device id, and the finish request adds the offer's id.
        val offerBody = buildJsonObject {
            put("registrationTicket", ticket)
            put("inviterId", "")
            put("consentVersion", consentVersion)
            put("deviceId", repo.deviceId)
        }
        val offer: RegistrationOffer = withContext(Dispatchers.IO) { apiClient.requestRegistrationOffer(offerBody) }
        val finishBody = buildJsonObject {
            put("registrationTicket", ticket)
            put("offerId", offer.offerId)
            put("acknowledgeNoReward", true)
            put("consentVersion", consentVersion)
            put("deviceId", repo.deviceId)
        }
        // No token check happens here; applyAccount saves the account's token only if it is
        // non-blank.
        val account: ServiceAccount = withContext(Dispatchers.IO) { apiClient.finishRegistration(finishBody) }
        applyAccount(account)
    }

    @JvmName("confirmQrAuth")
    suspend fun confirmQrAuth(token: String): Result<QrAuthConfirmResponse> = runCatching {
        // The QR token is sent as the single "token" field of a JSON body.
        val body = buildJsonObject { put("token", token) }
        withContext(Dispatchers.IO) { apiClient.confirmQrAuth(body) }
    }

    @JvmName("fetchQrAuthInfo")
    suspend fun fetchQrAuthInfo(token: String): Result<QrAuthTicketInfo> = runCatching {
        // The token is URL-encoded before it goes into the query string.
        val path = "/v1/qr-auth/info?t=" + ApiClient.urlEncode(token)
        withContext(Dispatchers.IO) { apiClient.getQrAuthInfo(path) }
    }

    // ── 微信授权封装 ──────────────────────────────────────────────────────────

    /**
     * Launch WeChat OAuth, exchange the callback code, and follow the login flow.
     * Returns "phone_required" when the WeChat account still has to be bound to a phone.
     */
    @JvmName("signInWithWeChat")
    suspend fun signInWithWeChat(context: Context): Result<String> = runCatching {
        val consent = _ui.value.loginCaps.consentVersion
        // The nonce stays on the device and is only sent with the later login call, while
        // authState goes into the challenge request.
        val (nonce, authState) = WeChatAuthHelper.newNonce()
        val challenge: WeChatChallenge = apiClient.requestWeChatChallenge(consent, authState)
        val appId = if (challenge.appId.isBlank()) "YOUR_WECHAT_APP_ID" else challenge.appId
        // The callback's state and code, together with the local nonce, are passed to wechatLogin
        // below.
        val wxResult = WeChatAuthHelper.authorize(context, appId, challenge.state).getOrThrow()
        val response = apiClient.wechatLogin(
            state   = wxResult.state,
            code    = wxResult.code,
            nonce   = nonce,
            consent = consent,
        )
        // If the flag is set but the ticket is null or blank, the code falls through to the normal
        // login handling.
        if (response.phoneVerificationRequired == true) {
            val phoneTicket = response.wechatPhoneTicket
            if (phoneTicket != null && !phoneTicket.isBlank()) {
                // Storing the ticket makes the next requestPhoneChallenge and signInWithCode bind
                // the phone to this WeChat account.
                _ui.update { it.copy(pendingWeChatPhoneTicket = phoneTicket) }
                return@runCatching "phone_required"
            }
        }
        handleLoginResponse(response, consent)
        _ui.update { it.copy(pendingWeChatPhoneTicket = null) }
        trimExtraAccounts()
        postMessage("已通过微信登录衣镜")
        "signed_in"
    }

    fun claimRedPacket(context: Context, card: RedPacketCard) {
        viewModelScope.launch { ActivityCardOpener(card, context, this@MainViewModel).open() }
    }

    fun openProduct(context: Context, product: ShopProduct) {
        viewModelScope.launch { DestinationLinkLoader(product, this@MainViewModel, context).load() }
    }

    // ── 导航 ──────────────────────────────────────────────────────────────────

    fun handleEvent(event: Screen) {
        // Every event, including the refresh and filter actions, is pushed onto the back stack
        // before its side effect runs.
        _ui.update { it.copy(backStack = it.backStack + event) }
        when (event) {
            is CouponEntry -> {
                val key = event.key
                viewModelScope.launch { ShopChannelLoader(this@MainViewModel, key).load() }
            }
            is OpenProduct -> {
                val accountId = _ui.value.account?.accountId
                val product = event.product
                // 最近浏览的商品排在最前，同一商品只保留一条
                val history = listOf(product) + _ui.value.history.filter { it.id != product.id }
                // Only the first 100 entries are written, under a key built from the account id,
                // which is null when signed out.
                repo.prefs.edit()
                    .putString(
                        AppPreferences.buildPrefsKey(accountId, "hist"),
                        repo.jsonCodec.encodeToString(ListSerializer(ShopProduct.`$serializer`.INSTANCE), history.take(100)),
                    )
                    .apply()
                _ui.update { it.copy(history = history) }
            }
            is RefreshAction -> syncPreferences()
            is ReloadAction -> reloadCategories()
            is ExpandAction -> if (_ui.value.isLoggedIn) loadMineTools()
            is FilterAction -> if (_ui.value.isLoggedIn) {
                viewModelScope.launch { RebateWalletLoader(this@MainViewModel).load() }
            }
            is ToggleAction -> if (_ui.value.isLoggedIn) loadWalletAuthority()
            else -> Unit
        }
    }

    fun selectTab(tab: Int) {
        // Changing tab always resets the back stack to a single DefaultScreen.
        _ui.update {
            it.copy(
                selectedTab = tab,
                backStack   = listOf(DefaultScreen),
            )
        }
        // Bulletins are fetched only when the list is empty, using the category already held in
        // state.
        if (tab == 1 && _ui.value.bulletins.isEmpty()) {
            loadProducts(_ui.value.bulletinCategory, "")
        }
        if (tab == 3 && _ui.value.isLoggedIn) {
            loadMineTools()
        }
    }

    /** Pops the top screen, keeping at least one entry on the back stack. */
    fun trimExtraAccounts() {
        // Works from a snapshot of the stack; with one entry or none it returns, so the stack is
        // never left empty by this call.
        val stack = _ui.value.backStack
        if (stack.size <= 1) return
        _ui.update { it.copy(backStack = stack.dropLast(1)) }
    }

    fun toggleFavorite(product: ShopProduct) {
        val accountId = _ui.value.account?.accountId
        val favorites = _ui.value.favorites
        // Products match by id; for example, favorites [A, B] toggling B gives [A], and toggling C
        // gives [C, A, B].
        val existed = favorites.any { it.id == product.id }
        val next = if (existed) {
            favorites.filter { it.id != product.id }
        } else {
            listOf(product) + favorites
        }
        // At most 200 favorites are written to storage, under the current account's key.
        repo.prefs.edit()
            .putString(
                AppPreferences.buildPrefsKey(accountId, "favs"),
                repo.jsonCodec.encodeToString(ListSerializer(ShopProduct.`$serializer`.INSTANCE), next.take(200)),
            )
            .apply()
        _ui.update { it.copy(favorites = next) }
        postMessage(if (existed) "已取消收藏" else "已加入收藏")
    }

    fun clearBrowsingHistory() {
        val accountId = _ui.value.account?.accountId
        // Only the current account's history key is removed; other accounts' stored history stays.
        repo.prefs.edit().remove(AppPreferences.buildPrefsKey(accountId, "hist")).apply()
        _ui.update { it.copy(history = emptyList()) }
        postMessage("已清空浏览足迹")
    }

    fun clearSearchHistory() {
        // Search history uses one fixed key that does not depend on the account.
        repo.prefs.edit().remove("search_history_v1").apply()
        _ui.update { it.copy(searchHistory = emptyList()) }
    }

    fun dispatch(event: Screen) = handleEvent(event)

    fun selectProduct(product: ShopProduct) = handleEvent(OpenProduct(product))

    fun searchKeyword(keyword: String) = search(keyword)

    /** The withdrawal amount the user typed, sent from the keyboard's action. */
    fun submitText(text: String?) {
        // A null text is passed on as an empty string.
        viewModelScope.launch(block = WithdrawalJob(this, text.orEmpty()))
    }

    fun postMessage(msg: String) {
        _ui.update { it.copy(toastMessage = msg) }
    }
}
