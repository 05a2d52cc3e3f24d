/*
 * Drives the bulletin tab, its search, and the channel, red packet and takeout pages through
 * AppDriver clicks and typing, each test owning an AppDriver inside use so the app and its
 * BackendServer are closed at the end. The helpers walk the view tree from the root, skipping
 * hidden subtrees, so the first EditText they find is the search box on screen. query sets that
 * field's text and imeSearch fires the keyboard's search action, and each then idles the driver so
 * the app's reaction has rendered before the next await. Results are checked only through the
 * texts shown or gone, the last toast and the intents the app starts.
 */
package app.shop.compose

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.AppDriver
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The 快报 tab, its search and the pages of channels, red packets and takeout, clicked and typed on
 * MainActivity against the backend stand-in and its catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class BulletinSearchTest {
    /**
     * Shown under the default 全部 chip, so awaiting it marks the list as loaded; the 食品饮料 chip
     * hides it.
     */
    private val airPods = "AirPods Pro 2 京东自营 券后 1699 元"
    /**
     * One of the bulletins kept under the 食品饮料 chip.
     */
    private val nuts = "三只松鼠每日坚果 两件凑单 到手约 99 元/件"

    /**
     * Opens the tab and waits for the first list, so every test starts from a loaded feed rather
     * than the loading state.
     */
    private fun bulletins(d: AppDriver) {
        d.click("快报")
        d.await(airPods)
    }

    /** Types into the search box (its placeholder is a text of its own, not the field's hint). */
    private fun query(d: AppDriver, text: String) {
        // Setting the text does not run a search by itself; idle lets the app observe the new text
        // before the test goes on.
        editTexts(d.root).first().setText(text)
        d.idle()
    }

    /** The search box's keyboard action (search). */
    private fun imeSearch(d: AppDriver) {
        val box = editTexts(d.root).first()
        // Calls the editor action directly with the search action id, as the keyboard's search key
        // would, with no input method involved.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        d.idle()
    }

    /**
     * Pre-order walk: a view that is not VISIBLE drops its whole subtree, even children marked
     * VISIBLE, and the rest come out in layout order, so first() and last() pick by screen
     * position.
     */
    private fun shown(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    private fun editTexts(root: View) = shown(root).filterIsInstance<EditText>()

    @Test
    fun categoryChipsFilterTheBulletins() {
        AppDriver().use { d ->
            bulletins(d)
            d.click("食品饮料")
            d.awaitGone(airPods)
            assertTrue(d.shows(nuts))
            assertTrue(d.shows("特仑苏纯牛奶 16 盒 京东自营 券后 59.9 元"))
            d.click("全部")
            d.await(airPods)
        }
    }

    @Test
    fun keywordSearchRunsFromTheKeyboardAndTheButton() {
        AppDriver().use { d ->
            bulletins(d)
            query(d, "坚果")
            imeSearch(d)
            d.await("三只松鼠 每日坚果 750g/30袋 混合果仁")
            d.await("搜索结果 · 1")
            query(d, "牙刷")
            d.click("搜索")
            d.await("小米 米家声波电动牙刷 T302")
            d.awaitGone("三只松鼠 每日坚果 750g/30袋 混合果仁")
            // The 首页 search bar shows the search and opens it again.
            d.click("首页")
            d.click("牙刷")
            d.await("小米 米家声波电动牙刷 T302")
        }
    }

    @Test
    fun pastedLinksAndShareCodesResolveToTheirProducts() {
        AppDriver().use { d ->
            bulletins(d)
            query(d, "https://detail.tmall.com/item.htm?id=608815273394")
            imeSearch(d)
            d.await("三只松鼠 每日坚果 750g/30袋 混合果仁")
            query(d, "https://item.taobao.com/item.htm?id=1")
            imeSearch(d)
            d.await("未识别到商品")
            query(d, "￥Ab3dE9xK2￥")
            imeSearch(d)
            d.click("Type-C 数据线 快充 1米 三条装")
            d.awaitGone("搜索结果 · 1")
            d.await("Type-C 数据线 快充 1米 三条装")
        }
    }

    @Test
    fun recentSearchesSearchAgainAndClear() {
        AppDriver().use { d ->
            bulletins(d)
            query(d, "坚果")
            imeSearch(d)
            query(d, "牙刷")
            imeSearch(d)
            d.click("清空")
            d.await("最近搜索")
            d.click("坚果")
            d.await("三只松鼠 每日坚果 750g/30袋 混合果仁")
            d.click("清空")
            // The word searched last comes first, each word once.
            val texts = d.texts()
            // Skips the one text right after the heading and takes the next three: 坚果, searched
            // twice, appears once and first because it was searched last, and the third text being
            // the next section's heading proves only two words are kept.
            assertEquals(listOf("坚果", "牙刷", "大家都在搜"), texts.subList(texts.indexOf("最近搜索") + 2, texts.indexOf("最近搜索") + 5))
            d.click("清空")
            d.awaitGone("最近搜索")
        }
    }

    @Test
    fun reloadAfterTheBackendFailed() {
        // The port is read before the server stops, so the app keeps a base URL where nothing
        // listens and its first load fails.
        var port = 0
        AppDriver(prepare = { port = it.port; it.stop() }).use { d ->
            d.click("快报")
            d.await("重新加载")
            // A new server on the same port is what the app's client already points at, so 重新加载
            // can succeed without restarting the app.
            val again = BackendServer(port).start()
            try {
                d.click("重新加载")
                d.await(airPods)
            } finally {
                // Stops the second server even when the await fails, so its port is not left
                // bound.
                again.stop()
            }
        }
    }

    @Test
    fun bulletinGuideOpensItsStepLinksAndProducts() {
        AppDriver().use { d ->
            bulletins(d)
            d.click("看攻略 ›")
            d.await("好价详情")
            d.await("领取满 1799 减 100 元券")
            d.click("去领券")
            // The coupon step and the product button both start intents whose data carries the
            // same item id.
            assertTrue(d.awaitIntent().dataString!!.contains("100038004389"))
            d.click("查看商品")
            assertTrue(d.awaitIntent().dataString!!.contains("100038004389"))
        }
    }

    @Test
    fun popularSearchesSearchTheirWord() {
        AppDriver().use { d ->
            bulletins(d)
            d.await("大家都在搜")
            d.click("自营")
            d.await("搜索结果 · 5")
            d.await("罗技 MX Master 3S 无线鼠标")
            assertEquals("自营", editTexts(d.root).first().text.toString())
        }
    }

    @Test
    fun channelsShowTheirProducts() {
        AppDriver().use { d ->
            d.click("领券中心")
            d.await("珊瑚绒睡衣女 秋冬加厚 家居服套装")
            d.click("9.9 包邮")
            d.await("厨房百洁布 抹布 20片装")
            d.awaitGone("珊瑚绒睡衣女 秋冬加厚 家居服套装")
            d.click("品牌好货")
            d.await("三只松鼠 每日坚果 750g/30袋 混合果仁")
            d.awaitGone("厨房百洁布 抹布 20片装")
            d.click("高返榜")
            d.await("厨房百洁布 抹布 20片装")
            d.click("京东热卖")
            d.await("金龙鱼 东北大米 5kg")
            d.awaitGone("厨房百洁布 抹布 20片装")
            d.click("返回")
            d.click("高返榜")
            d.await("厨房百洁布 抹布 20片装")
            d.click("罗技 MX Master 3S 无线鼠标")
            d.awaitGone("高返榜")
            d.await("罗技 MX Master 3S 无线鼠标")
        }
    }

    @Test
    fun redPacketCardsOpenTheirActivity() {
        AppDriver(signedIn = true).use { d ->
            d.click("每日红包")
            d.click("淘宝天天领红包")
            assertTrue(d.awaitIntent().dataString!!.contains("hongbao/daily"))
            d.click("签到专享 淘宝大额红包")
            d.runUntil("the refusal") { d.lastToast() == "签到后可领取" }
        }
    }

    @Test
    fun takeoutChipsSearchAndItemsOpenTheirLinks() {
        AppDriver(signedIn = true).use { d ->
            d.click("每日红包")
            d.click("外卖红包 ›")
            d.await("今日三连领")
            d.click("瑞幸 9.9")
            // The chip runs a search whose count heading reads 0.
            d.await("搜索结果 · 0")
            d.click("肯德基 疯狂星期四")
            assertTrue(d.awaitIntent().dataString!!.contains("KFC_THURSDAY"))
        }
    }

    @Test
    fun todaysThreeClaimsOpenTheirActivity() {
        AppDriver(signedIn = true).use { d ->
            d.click("每日红包")
            d.click("外卖红包 ›")
            d.await("今日三连领")
            // This text appears more than once on the page, so the last visible one in layout
            // order is clicked.
            d.click(shown(d.root).filter { (it as? TextView)?.text?.toString() == "饿了么红包" }.last())
            assertTrue(d.awaitIntent().dataString!!.contains("ELE_DAILY_HB"))
        }
    }
}
