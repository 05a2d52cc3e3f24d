/*
 * Tests the app shell through AppDriver, reading and writing the app's own SharedPreferences file
 * directly and changing BackendServer settings in prepare before the app starts. vm reaches
 * MainViewModel through the activity, to read its state or to rerun its loading without a restart.
 * focusWithClip puts text on the system clipboard and then tells the activity that its window has
 * gained focus, and that focus event is what triggers the clipboard lookup being tested. Some
 * tests open a second AppDriver after the first and depend on values the first one stored.
 */
package app.shop.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import api.AppPreferences
import app.AppDriver
import app.checkin.MainViewModel
import client.ApiClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The app's shell (AppContent): the first start, the four tabs, the clipboard banner, the update dialog and toasts. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    @Test
    fun firstStartAsksConsentThenLoadsTheHomeTab() {
        AppDriver(acceptPrivacy = false).use { d ->
            d.await("用户协议与隐私政策")
            // Waiting 1.5 s with the dialog open shows that the home content does not load until
            // consent is given.
            d.idle(1500)
            assertFalse(d.shows(HOME_TITLE))
            d.click("同意")
            d.await(HOME_TITLE)
            d.awaitGone("用户协议与隐私政策")
            assertTrue(prefs().getBoolean("privacy_accepted_v1", false))
        }
    }

    @Test
    fun theFourTabs() {
        AppDriver().use { d ->
            d.await(HOME_TITLE)
            d.click("快报")
            d.await("输入关键词或粘贴商品链接/淘口令")
            assertFalse(d.shows("猜你喜欢"))
            d.click("收藏")
            d.await("还没有收藏商品")
            d.click("我的")
            d.await("常用服务")
            assertFalse(d.shows("还没有收藏商品"))
            d.click("首页")
            d.await("猜你喜欢")
            assertFalse(d.shows("常用服务"))
        }
    }

    @Test
    fun clipboardProductBanner() {
        AppDriver(prepare = { autoClipboard(true) }).use { d ->
            d.await(HOME_TITLE)
            // Runs only after the home title shows, so the focus event reaches a fully loaded
            // shell.
            focusWithClip(d, "https://item.taobao.com/item.htm?id=$TSHIRT_ID")
            d.await("识别到淘宝商品")
            d.click("忽略")
            d.awaitGone("识别到淘宝商品")

            // The code is issued by the backend for the product, so the lookup resolves to a real
            // product page.
            focusWithClip(d, "【天猫】牙刷 " + shareCode(d, TOOTHBRUSH_ID) + " 打开手机淘宝")
            d.await("识别到天猫商品")
            d.click("去查看")
            d.await("商品详情")
            assertTrue(d.shows(TOOTHBRUSH_TITLE))
            assertFalse(d.shows("识别到天猫商品"))
        }
    }

    @Test
    fun clipboardLookupRules() {
        val link = "https://item.taobao.com/item.htm?id=$TSHIRT_ID"
        // Without the consent, and with the setting off, the clipboard is not looked at.
        AppDriver(acceptPrivacy = false, prepare = { autoClipboard(true) }).use { d ->
            focusWithClip(d, link)
            // A null pendingToken means the clipboard text was not taken up for lookup.
            assertNull(vm(d).pendingToken)
        }
        AppDriver(prepare = { autoClipboard(false) }).use { d ->
            focusWithClip(d, link)
            assertNull(vm(d).pendingToken)
        }
        // The consent given above is remembered.
        AppDriver(acceptPrivacy = false, prepare = { autoClipboard(true) }).use { d ->
            // Too short (a shop domain alone), too long, and neither a shop link nor a symbol code.
            for (text in listOf("tb.cn", "$link&spm=" + "a".repeat(600), "看看这个 $TSHIRT_ID 很不错")) {
                focusWithClip(d, text)
                assertNull(text, vm(d).pendingToken)
            }
            // The spaces around the link are trimmed: pendingToken equals the bare link.
            focusWithClip(d, "  $link  ")
            d.await("识别到淘宝商品")
            assertEquals(link, vm(d).pendingToken)
            d.click("忽略")
            // The same text again is not looked up again.
            focusWithClip(d, link)
            // One second gives the banner time to appear if a second lookup had run.
            d.idle(1000)
            assertFalse(d.shows("识别到淘宝商品"))
        }
    }

    @Test
    fun updateDialog() {
        val offer: (backend.BackendServer) -> Unit = {
            it.settings.latestVersion = "1.1.0"
            it.settings.downloadUrl = DOWNLOAD
            it.settings.updateNotes = "修复了若干问题"
        }
        AppDriver(prepare = offer).use { d ->
            d.await("发现新版本 1.1.0")
            d.await("修复了若干问题")
            d.click("稍后再说")
            d.awaitGone("发现新版本 1.1.0")
            assertNull(d.startedIntent())
            // A minimum version above the app's forces the update, though the version was dismissed.
            d.server.settings.minVersion = "1.1.0"
            // Loads the settings again so the new minVersion is read without a restart.
            vm(d).loadInitialData()
            d.await("发现新版本 1.1.0")
        }
        AppDriver(acceptPrivacy = false, prepare = offer).use { d ->
            d.click("立即更新")
            // The update button starts an ACTION_VIEW intent with the download link and closes the
            // dialog.
            val intent = d.startedIntent()!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(DOWNLOAD, intent.dataString)
            d.awaitGone("发现新版本 1.1.0")
        }
    }

    @Test
    fun aJobsToastIsShownOnce() {
        AppDriver().use { d ->
            d.click(HOME_TITLE)
            d.click("☆ 收藏")
            d.await("★ 已收藏")
            // The wait leaves time for a duplicate toast, and the count of one plus the cleared
            // toastMessage show the message was consumed once.
            d.idle(1000)
            assertEquals("已加入收藏", d.lastToast())
            assertEquals(1, ShadowToast.shownToastCount())
            assertNull(vm(d).uiState.value.toastMessage)
        }
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; this is the same file the app keeps its consent and
     * clipboard settings in.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("yijing_prefs_v1", 0)

    /**
     * commit writes synchronously, so the setting is stored before the app starts and reads it.
     */
    private fun autoClipboard(on: Boolean) = prefs().edit().putBoolean("auto_clipboard_v1", on).commit()

    private fun vm(d: AppDriver) = d.activity.viewModel.value as MainViewModel

    /** A share code the backend issues for the product (as a shared link's text carries it). */
    private fun shareCode(d: AppDriver, id: String): String = runBlocking {
        // Fails the test with a null pointer exception if the backend returns no taoword for the
        // id.
        ApiClient(AppPreferences(d.app), d.server.baseUrl).loadShopShare(buildJsonObject { put("id", id) }).taoword!!
    }

    private fun focusWithClip(d: AppDriver, text: String) {
        val clipboard = d.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
        // Called directly on the activity, as the system does when the window regains focus.
        d.controller.get().onWindowFocusChanged(true)
        d.idle()
    }

    private companion object {
        /**
         * A product shown on the home tab; clicking it opens its product page.
         */
        const val HOME_TITLE = "Apple AirPods Pro（第二代）USB-C 主动降噪耳机"
        const val TSHIRT_ID = "682301457713"
        const val TOOTHBRUSH_ID = "622193740028"
        const val TOOTHBRUSH_TITLE = "小米 米家声波电动牙刷 T302"
        const val DOWNLOAD = "https://download.example/yijing-1.1.0.apk"
    }
}
