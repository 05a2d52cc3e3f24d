package app.shop

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppDriver
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlin.concurrent.thread

/**
 * 首页 and the product page, clicked on MainActivity against the backend stand-in: the check-in
 * with its reward video, the red packets, the entry grid, the collections, 换一批, the loading
 * skeleton and the error item, a product's page with its coupons, share and favourite.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @After
    fun clear() {
        System.clearProperty("yijing.ads.videoMs")
    }

    @Test
    fun checkInWatchesTheRewardVideo() {
        System.setProperty("yijing.ads.videoMs", "500")
        AppDriver(signedIn = true).use { d ->
            d.click("去签到")
            d.click("立即签到")
            // The reward video of an ad stand-in plays over the page; its network's callback unlocks the day.
            d.runUntil("the reward video") { d.shows("激励视频") }
            d.runUntil("checked in") { d.shows("已签到") && !d.shows("激励视频") }
            assertEquals("今日签到成功，已解锁官方红包", d.lastToast())
            d.click("返回")
            d.await("今日已签到", contains = true)
        }
    }

    @Test
    fun redPacketsOpenTheirLinks() {
        AppDriver(signedIn = true).use { d ->
            // The campaign page of the check-in pager claims the red packet of its activity (card id "tb_" + its scene).
            d.runUntil("red packets loaded") { (d.activity.viewModel.value as app.checkin.MainViewModel).uiState.value.redPackets != null }
            d.click("领活动红包 ›")
            assertEquals("taobao://pages-fast.m.taobao.com/wow/z/hongbao/daily", d.awaitIntent().dataString)
            d.click(entryOf(d, "每日红包"))
            d.await("淘宝天天领红包")
            // A card's button (its buttonTitle, 领红包 here; 去领取 when it has none) claims it.
            d.click(actionOf(d, "淘宝天天领红包"))
            assertEquals("taobao://pages-fast.m.taobao.com/wow/z/hongbao/daily", d.awaitIntent().dataString)
            assertTrue(clipboard(d).startsWith("￥"))
            // A card for checked-in users only: the server refuses it and says why.
            d.click(actionOf(d, "签到专享 淘宝大额红包"))
            d.runUntil("the refusal") { d.lastToast() == "签到后可领取" }
            assertNull(d.startedIntent())
        }
    }

    @Test
    fun theEntryGridOpensItsScreens() {
        AppDriver(signedIn = true).use { d ->
            // Each entry opens a page under its own title; 好价快报 is the 快报 tab.
            for (entry in listOf("领券中心", "9.9 包邮", "品牌好货", "每日红包", "高返榜", "京东热卖", "我的订单")) {
                d.click(entryOf(d, entry))
                d.await("返回")
                assertTrue(entry + ": " + d.texts(), d.texts().contains(entry))
                d.click("返回")
                d.await("猜你喜欢")
            }
            d.click(entryOf(d, "好价快报"))
            d.await("输入关键词或粘贴商品链接/淘口令")
        }
    }

    @Test
    fun collectionsTabsAndViewAll() {
        AppDriver(signedIn = true).use { d ->
            // 严选专题: a chip shows its collection's products in the row.
            d.click(last(d, "宿舍好物"))
            assertTrue(between(d, "严选专题", "猜你喜欢").contains("床上小桌板 可折叠 宿舍懒人学习桌"))
            d.click("查看全部 ›")
            d.await("开学装备一次买齐 · 5 款")
            d.click("返回精选")
            d.await("严选专题")
            // The pair of collection cards: a card's header opens its collection, a product its page.
            d.click(occurrences(d, "9.9 包邮")[1])
            d.await("返回精选")
            assertTrue(d.texts().contains("9.9 包邮"))
            d.click("返回精选")
            d.click(occurrences(d, "¥6.90")[0])
            d.await("商品详情")
            d.await("厨房百洁布 抹布 20片装")
        }
    }

    @Test
    fun anotherBatchReloadsTheFeed() {
        // The server's campaigns run between dates: on 16 December only 每日爆款, on 20 January also 年货节.
        AppDriver(signedIn = true, prepare = { server -> server.clock = { day(2026, 12, 16) } }).use { d ->
            d.await("每日爆款")
            assertFalse(d.shows("年货节"))
            d.server.clock = { day(2027, 1, 20) }
            d.click("换一批")
            d.await("年货节")
        }
    }

    @Test
    fun loadingSkeletonThenErrorThenRetry() {
        var hang: ServerSocket? = null
        val held = ArrayList<Socket>()
        var port = 0
        var revived: BackendServer? = null
        try {
            AppDriver(signedIn = false, prepare = { server ->
                port = server.port
                server.stop()
                hang = ServerSocket(port).also { socket ->
                    thread(isDaemon = true) { runCatching { while (true) synchronized(held) { held += socket.accept() } } }
                }
            }).use { d ->
                d.await("猜你喜欢")
                assertEquals(4, skeletons(d))
                hang!!.close()
                synchronized(held) { held.forEach { it.close() } }
                d.await("重新加载")
                assertEquals(0, skeletons(d))
                revived = BackendServer(port).start()
                d.click("重新加载")
                d.await("百雀羚 水能量 保湿补水护肤套装")
            }
        } finally {
            hang?.close()
            revived?.stop()
        }
    }

    @Test
    fun aProductCardOpensItsPageAndIsRemembered() {
        AppDriver(signedIn = true).use { d ->
            d.click(last(d, TITLE))
            d.await("商品详情")
            d.await("领券购买")
            d.click("返回")
            d.click("收藏")
            d.click("浏览足迹")
            d.await(TITLE)
        }
    }

    @Test
    fun signedOutTheCheckinAndShareAskForALogin() {
        AppDriver(signedIn = false).use { d ->
            d.click("去签到")
            d.click("立即签到")
            d.await("登录 / 注册")
            d.click("返回")
            d.click("返回")
            d.click(last(d, TITLE))
            d.click("分享")
            d.await("登录 / 注册")
            assertNull(d.startedIntent())
        }
    }

    @Test
    fun couponsOpenThePurchaseLink() {
        AppDriver(signedIn = true).use { d ->
            d.click(last(d, TITLE))
            d.click("去领券")
            // The purchase link opens in Taobao's app; its code is copied as a taoword.
            assertTrue(d.awaitIntent().dataString!!.startsWith("taobao://s.click.taobao.com/"))
            assertTrue(clipboard(d).startsWith("￥"))
            d.click("领券")
            assertTrue(d.awaitIntent().dataString!!.startsWith("taobao://s.click.taobao.com/"))
        }
    }

    @Test
    fun shareSendsTheShareText() {
        AppDriver(signedIn = true).use { d ->
            d.click(last(d, TITLE))
            d.click("分享")
            val chooser = d.awaitIntent()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!, send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(TITLE))
        }
    }

    @Test
    fun theFavouriteToggleAddsToAndRemovesFromFavourites() {
        AppDriver(signedIn = true).use { d ->
            d.click(last(d, TITLE))
            d.click("☆ 收藏")
            d.await("★ 已收藏")
            d.click("返回")
            d.click("收藏")
            d.await(TITLE)
            d.await("1 件")
            d.click(last(d, TITLE))
            d.click("★ 已收藏")
            d.await("☆ 收藏")
            d.click("返回")
            d.await("还没有收藏商品")
        }
    }

    // ---- helpers ----

    private fun day(year: Int, month: Int, day: Int): Long =
        LocalDate.of(year, month, day).atTime(12, 0).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()

    private fun shown(d: AppDriver): List<View> {
        val out = ArrayList<View>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            out += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(d.root)
        return out
    }

    /** The last shown text view with [text] (on 首页: the product grid's, below the collections). */
    private fun last(d: AppDriver, text: String): View {
        d.await(text)
        return shown(d).last { (it as? TextView)?.text?.toString() == text }
    }

    /** The entry of the entry grid titled [title] (its title, not a collection's or a chip's). */
    private fun entryOf(d: AppDriver, title: String): View {
        d.await("我的订单")
        return shown(d).first { (it as? TextView)?.text?.toString() == title }
    }

    /** All shown text views with [text], in layout order. */
    private fun occurrences(d: AppDriver, text: String): List<View> {
        d.await(text)
        return shown(d).filter { (it as? TextView)?.text?.toString() == text }
    }

    /** The texts on screen after [from] and before [to]. */
    private fun between(d: AppDriver, from: String, to: String): List<String> {
        val texts = d.texts()
        return texts.subList(texts.indexOf(from) + 1, texts.indexOf(to))
    }

    /** The button of the red packet card titled [title]: the third text of the card (title, subtitle, button). */
    private fun actionOf(d: AppDriver, title: String): View {
        val texts = shown(d).filterIsInstance<TextView>()
        return texts[texts.indexOf(d.await(title)) + 2]
    }

    private fun clipboard(d: AppDriver): String =
        (d.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** The items of the home grid that show no text: the loading skeletons. */
    private fun skeletons(d: AppDriver): Int {
        val checkin = d.await("每日签到")
        val header = d.await("猜你喜欢")
        val chain = generateSequence(checkin) { it.parent as? View }.toList()
        val grid = generateSequence(header) { it.parent as? View }.first { it in chain } as ViewGroup
        return (0 until grid.childCount).map { grid.getChildAt(it) }.count { item ->
            item.visibility == View.VISIBLE && texts(item).isEmpty()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val TITLE = "百雀羚 水能量 保湿补水护肤套装"
    }
}
