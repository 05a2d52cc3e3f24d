/*
 * Drives each MainViewModel job directly, without any UI, against a local BackendServer that is
 * started fresh for every test and reached through the ApiClient base-URL system property. Work is
 * either launched on viewModelScope or sent through handleEvent. The test then pumps the
 * Robolectric main looper until uiState reaches the expected shape, a toast appears, or an
 * activity start is recorded. Most tests first write the privacy-consent flag into shared
 * preferences, because the constructor reads it to decide whether startup loading runs. Jobs that
 * return a value are started with async and read once they are complete.
 */
package app.checkin

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import backend.BackendServer
import client.ApiClient
import com.pellezo.yijing.data.ShopProduct
import com.pellezo.yijing.data.TakeoutHubItem
import com.pellezo.yijing.data.TakeoutHubSection
import com.pellezo.yijing.wxapi.WXEntryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each view-model job from its entry point, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * A new server is created per test, so SMS codes, accounts and withdrawals never carry over
     * from one test to the next.
     */
    private lateinit var server: BackendServer
    private lateinit var app: Application

    @Before
    fun start() {
        server = BackendServer(0).start()
        // Every ApiClient built after this point talks to the local server; stop() removes the
        // property again so later tests do not inherit it.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    private fun viewModel(privacyAccepted: Boolean = true): MainViewModel {
        // commit() writes synchronously, so the flag is already stored when the MainViewModel
        // constructor runs right after it.
        app.getSharedPreferences("yijing_prefs_v1", 0).edit().putBoolean("privacy_accepted_v1", privacyAccepted).commit()
        return MainViewModel(app)
    }

    /** Runs the main looper until the state satisfies [done]. */
    private fun MainViewModel.await(done: (AppUiState) -> Boolean): AppUiState {
        // Polling has a 15-second deadline. Each pass idles the main looper so posted state
        // updates are applied, then sleeps 5 ms so network work on other threads can progress.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(5)
        }
        // The last state is put in the message, so a timeout shows how far the view model actually
        // got.
        throw AssertionError("state never got there: " + uiState.value)
    }

    /**
     * Wraps job objects such as ShopChannelLoader or WithdrawalJob, which are themselves suspend
     * functions of a CoroutineScope, so they run on viewModelScope just as the app would run them.
     */
    private fun MainViewModel.launchJob(job: suspend (CoroutineScope) -> Unit) {
        viewModelScope.launch(block = job)
    }

    /**
     * Completes only when toastMessage equals the text exactly; a toast that has already been
     * replaced by a later one would not match.
     */
    private fun MainViewModel.toast(text: String) = await { it.toastMessage == text }

    /**
     * Signs in with the demo phone and password, and waits for the sign-in toast so that account
     * state is in place before the caller continues.
     */
    private fun MainViewModel.signInDemo(): MainViewModel {
        viewModelScope.launch { signInWithPhone("13800138000", "yijing123") }
        toast("已登录衣镜")
        return this
    }

    private fun nextIntent(): Intent {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric records activity starts instead of performing them. Taking the next
            // recorded intent consumes it, so each call sees the next start in order.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("no activity was started")
    }

    /** What the user's browser does once the platform's authorisation page sends it back. */
    private fun agree(authorisationUrl: String) {
        // Follows redirect_uri as the browser would after the user agrees. The server side of the
        // authorisation flow then completes, and a repeated status check sees it.
        val back = Uri.parse(authorisationUrl).getQueryParameter("redirect_uri")!!
        OkHttpClient().newCall(Request.Builder().url(back).build()).execute().close()
    }

    @Test
    fun startupLoadsOnlyAfterPrivacyConsent() {
        val waiting = viewModel(privacyAccepted = false)
        // Waits 300 ms and idles once, giving any startup load a chance to run. The assertions
        // below then prove that nothing was fetched without consent.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waiting.uiState.value.homeProducts.isEmpty())
        assertNull(waiting.uiState.value.redPackets)
        assertFalse(waiting.uiState.value.appConfig.ads.enabled)

        val vm = viewModel()
        val state = vm.await {
            // With consent, startup fills home products (at least 8), login capabilities, red
            // packets, bulletins and the ad config; the test waits until all of them are present.
            it.homeProducts.size >= 8 && it.loginCaps.consentVersion.isNotEmpty() && it.redPackets != null &&
                it.bulletins.isNotEmpty() && it.appConfig.ads.rewardEnabled
        }
        // Checks that the home list holds no duplicate product id.
        assertEquals(state.homeProducts.size, state.homeProducts.map { it.id }.toSet().size)
        assertEquals("account-v2", state.loginCaps.consentVersion)
        assertFalse(state.bulletinCategories.isEmpty())
        // No saved token exists, so startup must not produce an account.
        assertNull(state.account)
    }

    @Test
    fun channelsSearchAndBulletins() {
        val vm = viewModel(privacyAccepted = false)
        // Opening the coupon entry pushes its screen and loads its channel, even though privacy
        // consent was never given.
        vm.handleEvent(CouponEntry("coupons", "领券中心"))
        assertTrue(vm.uiState.value.currentScreen() is CouponEntry)
        assertTrue(vm.await { !it.channelLoading && it.channelItems.isNotEmpty() }.channelError == null)
        vm.launchJob(ShopChannelLoader(vm, "jd", null))
        assertTrue(vm.await { !it.channelLoading && it.channelItems.isNotEmpty() }.channelItems.all { it.platform == "jd" })
        // An unknown channel id ends with loading off and the error "频道不存在" instead of items.
        vm.launchJob(ShopChannelLoader(vm, "nothing", null))
        assertEquals("频道不存在", vm.await { !it.channelLoading && it.channelError != null }.channelError)

        // The query is trimmed before use: "  冰糖心  " becomes the searchQuery "冰糖心", and only that
        // trimmed form is recorded in history.
        vm.search("  冰糖心  ")
        val found = vm.await { !it.searchLoading && it.searchQuery == "冰糖心" && it.searchResults.isNotEmpty() }
        assertTrue(found.searchResults.all { "冰糖心" in it.title })
        assertEquals(listOf("冰糖心"), found.searchHistory)
        // A pasted item URL resolves to exactly one product, whose id is the URL's id parameter.
        vm.search("https://detail.tmall.com/item.htm?id=622193740028")
        assertEquals("622193740028", vm.await { !it.searchLoading && it.searchResults.size == 1 }.searchResults[0].id)
        vm.search("￥Ab3dE9xK2￥")
        assertEquals("713650294417", vm.await { !it.searchLoading && it.searchResults[0].id == "713650294417" }.searchResults[0].id)
        // Each of the three searches above adds one history entry.
        assertEquals(3, vm.uiState.value.searchHistory.size)
        vm.clearSearchHistory()
        assertTrue(vm.uiState.value.searchHistory.isEmpty())
        // Clearing empties both the UI state and the repository's stored history.
        assertTrue(vm.repository.searchHistory.isEmpty())

        vm.loadProducts("all", "")
        val all = vm.await { !it.bulletinsLoading && it.bulletins.isNotEmpty() }.bulletins
        val category = vm.uiState.value.bulletinCategories.first { it.id != "all" }.id
        vm.loadProducts(category, "")
        // The wait also requires the list to differ from the full list, because the category field
        // can update before the filtered bulletins arrive.
        val some = vm.await { !it.bulletinsLoading && it.bulletinCategory == category && it.bulletins != all }
        assertTrue(some.bulletins.size < all.size)
    }

    @Test
    fun newUserSignsUpWithAnSmsCode() {
        val vm = viewModel(privacyAccepted = false)
        vm.viewModelScope.launch { AppControlLoader(vm).load() }
        vm.await { it.loginCaps.consentVersion.isNotEmpty() }
        vm.handleEvent(CollapseAction)
        // async keeps the Result of the challenge request. The masked phone keeps the first 3 and
        // last 4 digits, so 13700001111 becomes 137****1111.
        val challenge = vm.viewModelScope.async { vm.requestPhoneChallenge("13700001111") }
        vm.await { challenge.isCompleted }
        assertEquals("137****1111", challenge.getCompleted().getOrThrow().maskedPhone)
        // The code is read from the server's record of issued codes. Because this phone has no
        // account yet, signing in with it registers one.
        vm.viewModelScope.launch { vm.signInWithCode("13700001111", server.lastSmsCode("13700001111")!!) }
        val state = vm.toast("已登录衣镜")
        assertTrue(state.account!!.identity!!.registered)
        assertTrue(state.currentScreen() is DefaultScreen)
        assertTrue(vm.repository.authToken.isNotBlank())
    }

    @Test
    fun weChatSignInAsksForAPhoneAndBindsIt() {
        // This property sets the WeChat open id used in the sign-in round trip. Clearing it at the
        // end keeps it from affecting other tests.
        System.setProperty("yijing.wechat.openId", "wx-open-vm")
        val vm = viewModel(privacyAccepted = false)
        vm.viewModelScope.launch { AppControlLoader(vm).load() }
        vm.await { it.loginCaps.consentVersion.isNotEmpty() }
        val result = vm.viewModelScope.async { vm.signInWithWeChat(app) }
        // WeChat answers by starting the app's WXEntryActivity.
        val answer = nextIntent()
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // Creating WXEntryActivity with the recorded intent delivers WeChat's answer to the app,
        // which lets signInWithWeChat complete.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).create()
        vm.await { result.isCompleted }
        // An open id with no bound phone does not sign in. It returns "phone_required" and leaves
        // a pending ticket in state.
        assertEquals("phone_required", result.getCompleted().getOrThrow())
        assertNotNull(vm.uiState.value.pendingWeChatPhoneTicket)

        vm.viewModelScope.launch { vm.requestPhoneChallenge("13800138000") }
        vm.await { server.lastSmsCode("13800138000") != null }
        // While a WeChat ticket is pending, a code sign-in binds the phone to that WeChat identity
        // and clears the ticket.
        vm.viewModelScope.launch { vm.signInWithCode("13800138000", server.lastSmsCode("13800138000")!!) }
        val state = vm.toast("微信已绑定手机号并登录")
        assertNull(state.pendingWeChatPhoneTicket)
        assertTrue(state.account!!.identity!!.wechatBound)
        System.clearProperty("yijing.wechat.openId")
    }

    @Test
    fun passwordSessionQrLoginAndLogout() {
        val vm = viewModel(privacyAccepted = false).signInDemo()
        assertEquals("YJ20240001", vm.uiState.value.account!!.publicUserId)

        // Creates a QR-login ticket with a raw POST, the way another device would, and reads its
        // token from the JSON reply.
        val ticket = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "/v1/qr-auth/ticket")
                .post("{}".toRequestBody(null)).build()
        ).execute().use { org.json.JSONObject(it.body!!.string()).getString("token") }
        val info = vm.viewModelScope.async { vm.fetchQrAuthInfo(ticket) }
        // Before confirmation, the ticket's status is still "pending".
        assertEquals("pending", vm.await { info.isCompleted }.let { info.getCompleted().getOrThrow().status })
        val confirm = vm.viewModelScope.async { vm.confirmQrAuth(ticket) }
        vm.await { confirm.isCompleted }
        // Confirmation is done as the signed-in user, so the server ties the ticket to the demo
        // account's public id.
        assertEquals("YJ20240001", confirm.getCompleted().getOrThrow().publicUserId)

        // Adds a favourite so logout can be shown to clear it. Consent was refused, so the home
        // list may be empty; in that case a built product is used.
        vm.toggleFavorite(vm.uiState.value.homeProducts.firstOrNull() ?: product("608815273394"))
        vm.launchJob(LogoutHandler(vm, null))
        val out = vm.await { it.account == null }
        assertTrue(vm.repository.authToken.isEmpty())
        assertTrue(out.favorites.isEmpty())
        assertTrue(out.currentScreen() is DefaultScreen)
    }

    @Test
    fun aStaleSessionIsDroppedAtStartup() {
        // Plants a token the server does not accept before the view model exists; startup must
        // then discard it.
        app.getSharedPreferences("yijing_secure_v1", 0).edit().putString("auth_token", "stale").commit()
        val vm = viewModel()
        vm.await { it.homeProducts.isNotEmpty() }
        // A separate loop is needed because the condition is on the repository token, not on
        // uiState. The limit is 5 seconds.
        val end = System.currentTimeMillis() + 5_000
        while (vm.repository.authToken.isNotEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals("", vm.repository.authToken)
        assertNull(vm.uiState.value.account)
    }

    @Test
    fun accountDeletionAndWalletJobs() {
        val vm = viewModel(privacyAccepted = false).signInDemo()
        // Selecting tab 3 loads the wallet, the withdrawal summary and the Alipay binding state.
        vm.selectTab(3)
        val mine = vm.await { it.wallet != null && it.withdrawals != null && it.alipayBinding.bound }
        val available = mine.withdrawals!!.availableCents

        vm.handleEvent(FilterAction("all"))
        // The "all" filter loads orders, and every returned order must have a non-empty
        // orderSuffix.
        assertTrue(vm.await { !it.ordersLoading && it.orders.isNotEmpty() }.orders.all { it.orderSuffix.isNotEmpty() })

        // "abc" is not a number, so it is refused with a toast instead of being submitted.
        vm.launchJob(WithdrawalJob(vm, "abc", null))
        vm.toast("请输入有效的提现金额")
        // 12.5 yuan is sent as 1250 cents and echoed with two decimals as "12.50". The available
        // balance then drops by exactly 1250.
        vm.launchJob(WithdrawalJob(vm, "12.5", null))
        vm.toast("提现申请已提交（12.50）")
        assertEquals(available - 1250, vm.await { it.withdrawals!!.availableCents == available - 1250 }.withdrawals!!.availableCents)

        vm.handleEvent(LogoutAction)
        // The deletion request succeeds, the screen pushed by LogoutAction is dropped, and the
        // earlier FilterAction("all") screen is back on top.
        vm.launchJob(CancelApplication(vm, null))
        val state = vm.toast("注销申请已提交，我们将在 15 个工作日内处理")
        assertEquals(FilterAction("all"), state.currentScreen())
    }

    @Test
    fun bindingJobsOpenTheAuthorisationPages() {
        val vm = viewModel(privacyAccepted = false).signInDemo()
        vm.handleEvent(ToggleAction)
        // Waits for the bindings that ToggleAction loads: the wallet shows a bound account and no
        // Pinduoduo uid exists yet.
        val bindings = vm.await { it.wallet != null && it.pddAuthority.uid == null && it.wallet!!.bound }
        vm.launchJob(RebateUnbindJob(vm, null))
        vm.toast("已解除淘宝账号绑定")
        vm.await { it.wallet?.bound == false }
        // bindings was captured before unbinding and still shows bound. State values are snapshots
        // that later updates do not change.
        assertTrue(bindings.wallet!!.bound)

        vm.launchJob(AffiliateAuthJob(vm, app, null))
        val taobao = nextIntent()
        assertEquals(Intent.ACTION_VIEW, taobao.action)
        vm.launchJob(PddAuthorityJob(vm, false, app, null))
        val pdd = nextIntent().dataString!!
        assertTrue(pdd, pdd.startsWith("pinduoduo://"))
        agree(pdd)
        vm.launchJob(PddAuthorityJob(vm, false, app, null))
        vm.toast("拼多多账号已绑定")
        assertTrue(vm.await { it.pddAuthority.bound }.pddAuthority.bound)

        vm.launchJob(AlipayBindingJob(vm, app, null))
        assertTrue(nextIntent().dataString!!.startsWith("https://openauth.alipay.com/"))
    }

    @Test
    fun linksRedPacketsTakeoutAndSharing() {
        val vm = viewModel(privacyAccepted = false)
        vm.handleEvent(RefreshAction)
        val packets = vm.await { !it.redPacketsLoading && it.redPackets != null }.redPackets!!
        // Only a packet that needs no check-in is claimed, and claiming it starts an intent that
        // carries a link.
        vm.claimRedPacket(app, packets.taobao.first { !it.requiresCheckin })
        assertTrue(nextIntent().dataString!!.isNotEmpty())

        // A Tmall product opens with a VIEW intent and also leaves non-empty text on the
        // clipboard. Pinduoduo and JD products open through their own app schemes.
        vm.openProduct(app, product("608815273394", "tmall"))
        assertEquals(Intent.ACTION_VIEW, nextIntent().action)
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.isNotEmpty())
        vm.openProduct(app, product("43651209874", "pdd"))
        assertTrue(nextIntent().dataString!!.startsWith("pinduoduo://"))
        vm.openProduct(app, product("100012043978", "jd"))
        assertTrue(nextIntent().dataString!!.startsWith("openapp.jdmobile://"))

        vm.launchJob(ShareLinkJob(product("608815273394", "tmall"), vm, app, null))
        val chooser = nextIntent()
        // The share job starts a chooser. The real share intent sits in EXTRA_INTENT, and its text
        // must include the "口令：" label.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains("口令："))

        vm.handleEvent(ReloadAction)
        val hub = vm.await { !it.takeoutLoading && it.takeoutHub != null }.takeoutHub!!
        // The hub's sections and items are typed loosely, so the first section and its first item
        // are cast before being opened.
        val item = (hub.sections.first() as TakeoutHubSection).items.first() as TakeoutHubItem
        vm.launchJob(TakeoutItemOpener(vm, item, app, null))
        assertNotNull(nextIntent().data)
    }

    @Test
    fun navigationFavouritesAndHistory() {
        val vm = viewModel(privacyAccepted = false)
        val first = product("608815273394")
        vm.handleEvent(OpenProduct(first))
        vm.handleEvent(OpenProduct(product("614420981756")))
        // Reopening a product already in history adds no second entry, but each open still pushes
        // a screen. That gives 4 entries: the default screen plus three pushes.
        vm.handleEvent(OpenProduct(first))
        assertEquals(listOf("608815273394", "614420981756"), vm.uiState.value.history.map { it.id })
        assertEquals(4, vm.uiState.value.backStack.size)
        // The trim here pops one screen (4 to 3). On a stack that holds only DefaultScreen, it
        // leaves the single entry in place.
        vm.trimExtraAccounts()
        assertEquals(3, vm.uiState.value.backStack.size)
        // Switching tab resets the back stack to DefaultScreen only.
        vm.selectTab(2)
        assertEquals(listOf<Screen>(DefaultScreen), vm.uiState.value.backStack)
        vm.trimExtraAccounts()
        assertEquals(1, vm.uiState.value.backStack.size)

        vm.toggleFavorite(first)
        assertEquals("已加入收藏", vm.uiState.value.toastMessage)
        // A new view model on the same application sees the favourite, so toggling stores
        // favourites, not just in-memory state.
        assertEquals(listOf(first.id), MainViewModel(app).uiState.value.favorites.map { it.id })
        vm.toggleFavorite(first)
        assertEquals("已取消收藏", vm.uiState.value.toastMessage)
        assertTrue(vm.uiState.value.favorites.isEmpty())

        vm.clearBrowsingHistory()
        assertTrue(vm.uiState.value.history.isEmpty())
        assertTrue(MainViewModel(app).uiState.value.history.isEmpty())
    }

    /**
     * Builds a minimal product where only the id and platform vary; every other field is blank,
     * null or fixed.
     */
    private fun product(id: String, platform: String = "tmall") =
        ShopProduct(0x1 or 0x100, id, "", "", null, null, null, null, "", platform, null, null, null)
}
