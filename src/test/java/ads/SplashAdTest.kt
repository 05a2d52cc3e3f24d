/*
 * Checks the splash ad shown when MainActivity starts, launching the app through AppDriver. It
 * also checks DualAdManager.canShowSplash directly against one config helper. Tests tune load
 * delays, bids and the splash length through system properties, which clearSettings removes.
 * runFor moves the main looper clock, and splashUp and splashLabel read the view tree to tell
 * whether the splash container is up and which network's label shows. DualAdManager.adsSuppressed
 * is static, so it is reset before each test.
 */
package ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.AppDriver
import com.pellezo.yijing.data.AppConfigAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The splash ad at the start of MainActivity (AppContent, ShopContentBuilder, DualAdManager) on the
 * CSJ and GDT stand-ins, whose labels name the network; and the rules of canShowSplash.
 */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    /** Each test starts as a fresh app process, in which no splash has been tried yet (AppDriver's launches do too). */
    @Before
    fun freshProcess() {
        // whenASplashMayShow leaves this flag true, and later tests in the same JVM would
        // otherwise be refused a splash.
        DualAdManager.adsSuppressed = false
    }

    @After
    fun clearSettings() {
        for (key in listOf("yijing.ads.splashMs", "yijing.ads.csj.loadMs", "yijing.ads.ylh.loadMs", "yijing.ads.ylh.ecpm")) {
            System.clearProperty(key)
        }
    }

    /** Moves the main looper's clock on by [ms], running what falls due. */
    private fun runFor(ms: Long) {
        // Steps are 50 ms each, so runFor(1900) runs 38 steps; a remainder under 50 is dropped, so
        // runFor(120) advances 100 ms.
        for (step in 0 until ms / 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** The splash's container (a plain FrameLayout in the composed views) is up. */
    private fun AppDriver.splashUp(): Boolean {
        // The class must equal FrameLayout exactly, so subclasses of FrameLayout in the composed
        // views do not match; the search recurses through nested groups.
        fun find(view: View): Boolean = view.javaClass == FrameLayout::class.java ||
            view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) }
        // The first child of the content frame holds the composed views.
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (0 until host.childCount).any { find(host.getChildAt(it)) }
    }

    private fun AppDriver.splashLabel(): String? = texts().firstOrNull { it.startsWith("开屏广告") }

    @Test
    fun theSplashShowsAtStartThenTheHome() {
        // The splash lasts 2000 ms, so runFor(2000) after it appears should end it.
        System.setProperty("yijing.ads.splashMs", "2000")
        AppDriver().use { d ->
            d.runUntil("a splash", 50) { d.splashLabel() != null }
            assertEquals("CSJ bids 10 yuan, GDT 8", "开屏广告 · 穿山甲", d.splashLabel())
            runFor(2000)
            assertFalse(d.splashUp())
            // The load timeout falls due later; the splash stays finished.
            runFor(4000)
            assertFalse(d.splashUp())
            // Each shown splash is counted in the preferences, and exactly one was counted here.
            val shown = d.app.getSharedPreferences("yijing_dual_ads_v1", 0).getInt("splash_count", 0)
            assertEquals(1, shown)
        }
    }

    @Test
    fun theNetworkIsChosenByBidOrByStrategy() {
        // Each call is a separate launch. splashEveryLaunch lets repeat launches pass the interval
        // and daily checks, and only the first launch clicks 同意.
        fun shown(strategy: String, ylhEcpm: String, first: Boolean): String? {
            System.setProperty("yijing.ads.ylh.ecpm", ylhEcpm)
            return AppDriver(acceptPrivacy = first, prepare = {
                it.settings.splashStrategy = strategy
                it.settings.splashEveryLaunch = true
            }).use { d ->
                d.runUntil("a splash", 50) { d.splashLabel() != null }
                d.splashLabel()
            }
        }
        // In bidding mode, YLH's 12.00 (1200 cents) beats the CSJ bid. The two only-modes then
        // pick their own network whatever the bids are.
        assertEquals("开屏广告 · 优量汇", shown("ecpm_bidding", "12.00", first = true))
        assertEquals("开屏广告 · 穿山甲", shown("csj_only", "12.00", first = false))
        assertEquals("开屏广告 · 优量汇", shown("ylh_only", "8.00", first = false))
    }

    @Test
    fun withNoNetworkAnsweringInTimeTheAppGoesOn() {
        System.setProperty("yijing.ads.csj.loadMs", "10000")
        System.setProperty("yijing.ads.ylh.loadMs", "10000")
        // Loads take 10000 ms but the timeout is 2000 ms. The splash is still up at 1900 ms and
        // gone by 2100 ms.
        AppDriver(prepare = { it.settings.loadTimeoutMs = 2000 }).use { d ->
            d.runUntil("the splash waits", 50) { d.splashUp() }
            runFor(1900)
            assertTrue(d.splashUp())
            runFor(200)
            assertFalse(d.splashUp())
            // The ads that load after all are not shown.
            runFor(9000)
            assertEquals(null, d.splashLabel())
            assertFalse(d.splashUp())
        }
    }

    @Test
    fun whenASplashMayShow() {
        val context = RuntimeEnvironment.getApplication()
        // Builds AppConfigAds positionally from defaults that pass every check, so each assert
        // below changes just the argument it tests.
        fun ads(
            enabled: Boolean = true, splash: Boolean = true, everyLaunch: Boolean = false, strategy: String = "ecpm_bidding",
            ylhApp: String = "1200000001", csjApp: String = "5000001", maxPerDay: Int = 2, intervalSeconds: Int = 300,
        ) = DualAdManager.canShowSplash(context, AppConfigAds(enabled, ylhApp, false, false, splash, everyLaunch, strategy, "8000000001",
            csjApp, "880000001", true, "ecpm_bidding", "", "", "", true, 3500, maxPerDay, intervalSeconds))

        assertTrue(ads())
        assertFalse("ads off", ads(enabled = false))
        assertFalse("splash off", ads(splash = false))
        // Neither id passes isValidAdId, so no network can serve.
        assertFalse("no valid ids", ads(ylhApp = "1234", csjApp = "50000x1"))
        assertFalse("the only network allowed has no valid ids", ads(strategy = "csj_only", csjApp = ""))
        // ylh_only needs only the YLH id to be valid, so an empty CSJ id does not block it.
        assertTrue(ads(strategy = "ylh_only", csjApp = ""))

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // One recorded splash falls inside the 300 s interval; an interval of 0 lifts that rule.
        DualAdManager.recordSplashShown(activity)
        assertFalse("within the interval", ads())
        assertTrue(ads(intervalSeconds = 0))
        DualAdManager.recordSplashShown(activity)
        // A second record reaches maxPerDay 2, while everyLaunch bypasses both the cap and the
        // interval.
        assertFalse("the daily cap", ads(intervalSeconds = 0))
        assertTrue("every launch", ads(everyLaunch = true))
        context.getSharedPreferences("yijing_dual_ads_v1", 0).edit().putString("splash_day", "2000-01-01").commit()
        // Moving splash_day to an earlier day resets the count. A cap of 0 still allows one
        // splash, and a recorded splash then blocks the next.
        assertTrue("a new day, and at least one a day", ads(intervalSeconds = 0, maxPerDay = 0))
        DualAdManager.recordSplashShown(activity)
        assertFalse(ads(intervalSeconds = 0, maxPerDay = 0))

        // Once set, this flag refuses a splash even with everyLaunch on.
        DualAdManager.adsSuppressed = true
        assertFalse("a splash was tried in this process", ads(everyLaunch = true))
    }
}
