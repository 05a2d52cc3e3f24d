/*
 * Drives the 我的 and 收藏 tabs through AppDriver, mostly signed in as the server's demo account, by
 * clicking visible texts and waiting for the texts of the pages they open. Authorisation links are
 * checked from the last started VIEW intent. Where a flow must finish, authorise() performs a GET
 * of the link's redirect_uri as a browser would. Results are then checked in toasts, in shared
 * preferences, and in the server's account records.
 */
package app.rebate.ui

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import api.AppPreferences
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The 我的 tab and the pages behind it (orders, wallet, bindings, settings, about, account
 * deletion) and the 收藏 tab, signed in as the demo account of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    /** Completes an authorisation page the app opened: a GET of its redirect_uri, as the browser would. */
    private fun authorise(page: Uri): String =
        OkHttpClient().newCall(Request.Builder().url(page.getQueryParameter("redirect_uri")!!).build()).execute().use { it.body!!.string() }

    /** The page the app opened last. */
    private fun AppDriver.openedPage(): Uri {
        // Fails when no activity was started and requires a VIEW intent, then returns its data
        // URI.
        val intent = startedIntent() ?: throw AssertionError("nothing opened")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.data!!
    }

    @Test
    fun accountCardCopiesTheId() {
        AppDriver(signedIn = true).use { d ->
            d.click("我的")
            // Clicking the ID line copies just the public id, without the surrounding label, to
            // the clipboard.
            d.click("ID YJ20240001 · 复制")
            val clip = d.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
            assertEquals("YJ20240001", clip.getItemAt(0).text.toString())
            assertEquals("已复制衣镜 ID", d.lastToast())
        }
    }

    @Test
    fun ordersAndStatusChips() {
        AppDriver(signedIn = true).use { d ->
            d.click("我的")
            d.click("全部订单 ›")
            d.await("三只松鼠 每日坚果 750g/30袋 混合果仁")
            d.await("小米 米家声波电动牙刷 T302")
            d.click("返回")
            // The "已到账" chip filters the list: the toothbrush order stays and the nuts order
            // disappears.
            d.click("已到账")
            d.await("小米 米家声波电动牙刷 T302")
            assertFalse(d.shows("三只松鼠 每日坚果 750g/30袋 混合果仁"))
        }
    }

    @Test
    fun commonServices() {
        AppDriver(signedIn = true).use { d ->
            d.click("我的")
            // Each entry is paired with a text that only its page shows. The loop returns to 我的
            // after every one; "好价快报" is checked last because it does not come back.
            for ((entry, shown) in listOf("每日红包" to "淘宝天天领红包", "领券中心" to "高返榜", "9.9 包邮" to "厨房百洁布 抹布 20片装",
                    "返现绑定" to "淘宝 / 天猫账号", "钱包提现" to "可提现余额（元）", "设置" to "剪贴板识别", "关于星禾" to "关于衣镜")) {
                d.click(entry)
                d.await(shown)
                d.click("返回")
            }
            d.click("好价快报")
            d.await("大家都在搜")
        }
    }

    @Test
    fun orderSourcesOpenTheirAuthorisation() {
        AppDriver(signedIn = true).use { d ->
            d.click("我的")
            d.click("淘宝跟单")
            assertEquals("oauth.taobao.com", d.openedPage().host)
            d.click("拼多多跟单")
            // The Pinduoduo link is followed to the end, and the server's reply page reports
            // success.
            assertTrue(authorise(d.openedPage()).contains("拼多多账号授权成功"))
            d.click("支付宝收款")
            assertEquals("openauth.alipay.com", d.openedPage().host)
        }
    }

    @Test
    fun bindingsUnbindBindAndRefresh() {
        AppDriver(signedIn = true).use { d ->
            d.click("我的")
            d.click("绑定管理")
            d.click("前往拼多多绑定")
            // Binds Pinduoduo first. "解除绑定" then unbinds Taobao, and the Pinduoduo button
            // disappears because that account is now bound.
            authorise(d.openedPage())
            d.click("解除绑定")
            assertEquals("已解除淘宝账号绑定", d.lastToast())
            d.awaitGone("前往拼多多绑定")
            d.click("前往淘宝绑定")
            assertTrue(authorise(d.openedPage()).contains("淘宝账号授权成功"))
            // The Taobao binding is only seen after "刷新状态"; after that, no "未绑定" label is left on
            // the page.
            d.click("刷新状态")
            d.awaitGone("前往淘宝绑定")
            assertFalse(d.shows("未绑定"))
            d.click("换绑账号")
            assertEquals("oauth.taobao.com", d.openedPage().host)
        }
    }

    @Test
    fun walletWithdrawal() {
        AppDriver(signedIn = true).use { d ->
            d.click("我的")
            d.click("钱包提现")
            // Input that is not a number is refused locally with a toast.
            d.type("全部", "abc")
            d.click("申请提现至支付宝")
            assertEquals("请输入有效的提现金额", d.lastToast())
            // "全部" fills in the full available amount, 29.83.
            d.click("全部")
            d.await("29.83")
            d.click("申请提现至支付宝")
            d.await("审核中")
            assertEquals("提现申请已提交（29.83）", d.lastToast())
            d.await("49.83")
            // The demo account begins with one withdrawal, so a successful request makes the
            // server record two.
            assertEquals(2, d.server.accounts.byPhone(AppDriver.DEMO_PHONE)!!.withdrawals.size)
        }
    }

    @Test
    fun withdrawalsTheBackendRefuses() {
        AppDriver(signedIn = true).use { d ->
            d.click("我的")
            d.click("钱包提现")
            d.type("全部", "5")
            d.click("申请提现至支付宝")
            // Too small an amount and too large an amount are both refused with the server's
            // messages, and no withdrawal is recorded.
            assertTrue(d.lastToast()!!.startsWith("单笔提现金额不能低于"))
            d.type("5", "100")
            d.click("申请提现至支付宝")
            assertEquals("可提现余额不足", d.lastToast())
            assertEquals(1, d.server.accounts.byPhone(AppDriver.DEMO_PHONE)!!.withdrawals.size)
        }
    }

    @Test
    fun signedOutEntriesAskForALogin() {
        AppDriver().use { d ->
            d.click("我的")
            // While signed out, every one of these entries opens the login page instead, and none
            // of them starts an external activity.
            for (entry in listOf("全部订单 ›", "已付款", "钱包提现", "返现绑定", "淘宝跟单", "支付宝收款")) {
                d.click(entry)
                d.await("验证码登录")
                d.click("返回")
            }
            assertNull(d.startedIntent())
        }
    }

    @Test
    fun settingsLinksSwitchesAndClearing() {
        AppDriver(signedIn = true).use { d ->
            val prefs = d.app.getSharedPreferences("yijing_prefs_v1", 0)
            // Viewing a product and running one search gives the clearing step a history and a
            // stored search history to remove.
            d.click("百雀羚 水能量 保湿补水护肤套装")
            d.click("返回")
            d.click("快报")
            d.type("输入关键词或粘贴商品链接/淘口令", "耳机")
            d.click("搜索")
            d.await("搜索结果 · 1")
            assertTrue(prefs.contains("search_history_v1"))
            d.click("我的")
            d.click("设置")
            d.click("用户服务协议")
            assertEquals("https://app.vendor.example/terms/", d.openedPage().toString())
            d.click("隐私政策与权限清单")
            assertEquals("https://app.vendor.example/privacy/", d.openedPage().toString())
            // Ticking every box flips both switches: clipboard reading goes from off to on and
            // personalisation from on to off, as the stored flags confirm.
            d.checkBoxes().forEach { d.tick(it) }
            assertEquals(listOf(true, false), d.checkBoxes().map { it.isChecked })
            assertTrue(prefs.getBoolean("auto_clipboard_v1", false))
            assertFalse(prefs.getBoolean("personalization_v1", true))
            d.click("清空浏览足迹与搜索历史")
            assertEquals("已清空浏览足迹", d.lastToast())
            // Clearing removes the search-history key entirely, not just its contents.
            assertFalse(prefs.contains("search_history_v1"))
            d.click("关于衣镜")
            d.await("ICP 备案查询")
            d.click("返回")
            d.click("返回")
            d.click("收藏")
            d.await("0 条")
        }
    }

    @Test
    fun accountDeletionNeedsTheCheckbox() {
        AppDriver(signedIn = true).use { d ->
            d.click("我的")
            d.click("设置")
            d.click("注销账户")
            // While the box is unticked, the submit button takes no click, so no deletion flag
            // reaches the server.
            assertTrue("the button takes no click before the box is ticked", runCatching { d.click("提交注销申请") }.isFailure)
            assertFalse(d.server.accounts.byPhone(AppDriver.DEMO_PHONE)!!.deletionRequested)
            d.click("我已知晓并确认申请注销当前账户")
            d.click("提交注销申请")
            // A successful request returns to the settings page, which is recognised by its
            // "剪贴板识别" switch.
            d.await("剪贴板识别")
            assertEquals("注销申请已提交，我们将在 15 个工作日内处理", d.lastToast())
            assertTrue(d.server.accounts.byPhone(AppDriver.DEMO_PHONE)!!.deletionRequested)
        }
    }

    @Test
    fun logout() {
        AppDriver(signedIn = true).use { d ->
            d.click("我的")
            d.click("设置")
            // Counts toasts first, because logging out must show none. The secure token is gone
            // afterwards.
            val toasts = ShadowToast.shownToastCount()
            d.click("退出登录")
            d.await("登录后查看返现余额、订单与绑定状态")
            assertNull(AppPreferences(d.app).securePrefs.getString("auth_token", null))
            assertEquals(toasts, ShadowToast.shownToastCount())
        }
    }

    @Test
    fun favouritesAndHistory() {
        AppDriver(signedIn = true).use { d ->
            d.click("收藏")
            d.click("去首页逛逛")
            d.click("百雀羚 水能量 保湿补水护肤套装")
            // Favouriting from the detail page makes the 收藏 tab show one item from that shop.
            // Clearing the browsing footprint empties the history list.
            d.click("☆ 收藏")
            assertEquals("已加入收藏", d.lastToast())
            d.click("返回")
            d.click("收藏")
            d.await("1 件")
            d.await("百雀羚官方旗舰店")
            d.click("浏览足迹")
            d.click("清空足迹")
            d.await("0 条")
            d.awaitGone("百雀羚官方旗舰店")
        }
    }
}
