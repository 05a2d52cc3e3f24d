/*
 * Drives the daily check-in's reward-video path under Robolectric against a local BackendServer,
 * as a signed-in user. start() points ApiClient at the server, marks privacy accepted, builds
 * MainViewModel, waits for an ad config with rewards on, and signs in. Each test then launches
 * CheckinFlow and advances the main looper through await until the UI state shows the expected
 * toast. adView finds the overlay by its label. A final test checks parseMode, selectPlatform and
 * DualAdManager's parsing helpers directly against worked values.
 */
package ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.checkin.AppUiState
import app.checkin.CheckinFlow
import app.checkin.MainViewModel
import backend.BackendServer
import client.ApiClient
import com.pellezo.yijing.data.AppConfigAds
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The daily check-in's reward video, end to end: CheckinFlow, DualAdManager, the network stand-ins, the backend. */
@RunWith(RobolectricTestRunner::class)
class RewardVideoTest {
    private lateinit var server: BackendServer
    private lateinit var activity: Activity
    private lateinit var vm: MainViewModel

    @Before
    fun start() {
        // Port 0 lets the server take a free port. The base URL property is set before
        // MainViewModel exists, so its ApiClient calls this server.
        server = BackendServer(0).start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        System.setProperty("yijing.ads.videoMs", "2000")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the accepted flag is already stored when the view model
        // is built on the next line.
        app.getSharedPreferences("yijing_prefs_v1", 0).edit().putBoolean("privacy_accepted_v1", true).commit()
        vm = MainViewModel(app)
        // Sign-in starts only after the config has arrived with rewardEnabled true.
        vm.await { it.appConfig.ads.rewardEnabled }
        // The launched sign-in makes progress only while await idles the main looper.
        vm.viewModelScope.launch { vm.signInWithPhone("13800138000", "yijing123") }
        vm.await { it.account != null }
    }

    @After
    fun stop() {
        server.stop()
        // Every property that any test may set is cleared, so the next test starts from defaults.
        for (key in listOf(ApiClient.BASE_URL_PROPERTY, "yijing.ads.videoMs", "yijing.ads.csj.fill", "yijing.ads.ylh.fill",
            "yijing.ads.csj.loadMs", "yijing.ads.ylh.loadMs", "yijing.ads.ylh.ecpm")) {
            System.clearProperty(key)
        }
    }

    /** Runs the main looper, with its clock, until the state satisfies [done]. */
    private fun MainViewModel.await(done: (AppUiState) -> Boolean): AppUiState {
        // The limit is 20 s of real time. Each pass moves the looper clock on by 50 ms and sleeps
        // 5 ms, so replies from the server's threads can arrive.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done(uiState.value)) return uiState.value
            Thread.sleep(5)
        }
        throw AssertionError("state never got there: toast=" + uiState.value.toastMessage)
    }

    /**
     * CheckinFlow itself is the coroutine block, launched in the view model's scope.
     */
    private fun checkIn() = vm.viewModelScope.launch(block = CheckinFlow(vm, activity, null))

    private fun adView(): View? {
        // The overlay is a direct child of the content frame that has a TextView child labelled
        // 激励视频. adView returns null once that overlay is removed.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return (0 until content.childCount).map { content.getChildAt(it) }
            .firstOrNull { v -> v is ViewGroup && (0 until v.childCount).any { (v.getChildAt(it) as? TextView)?.text == "激励视频" } }
    }

    @Test
    fun aWatchedVideoUnlocksTheCheckin() {
        checkIn()
        vm.await { adView() != null }
        // While the video shows, checkinBusy stays true until the reward is settled.
        assertTrue(vm.uiState.value.checkinBusy)
        val state = vm.await { it.toastMessage == "今日签到成功，已解锁官方红包" }
        assertTrue(state.redPackets!!.checkin.checkedIn)
        assertFalse(state.checkinBusy)
        assertNull(adView())
    }

    @Test
    fun closingTheVideoEarlyKeepsTheDayLocked() {
        checkIn()
        vm.await { adView() != null }
        // The CSJ stand-in's skip button (the higher bid wins by default).
        ((adView() as ViewGroup).getChildAt(1) as TextView).performClick()
        vm.await { it.toastMessage == "请完整观看激励视频后再关闭，才能解锁今日签到" }
        assertNull(adView())
        // The backend is asked directly, outside the looper, to confirm the reward stayed locked.
        assertFalse(kotlinx.coroutines.runBlocking { vm.api.rewardStatus() }.rewardUnlocked)
    }

    @Test
    fun theHigherBidShows() {
        // A bid of 30.00 parses to 3000 cents, so the YLH network outbids the CSJ network's ad.
        System.setProperty("yijing.ads.ylh.ecpm", "30.00")
        checkIn()
        vm.await { adView() != null }
        // The GDT stand-in's video closes with 关闭.
        assertEquals("关闭", ((adView() as ViewGroup).getChildAt(1) as TextView).text)
        vm.await { it.toastMessage == "今日签到成功，已解锁官方红包" }
    }

    @Test
    fun noFillFailsAndATimeoutStopsWaiting() {
        System.setProperty("yijing.ads.csj.fill", "false")
        System.setProperty("yijing.ads.ylh.fill", "false")
        checkIn()
        vm.await { it.toastMessage == "暂无可播放的激励视频，请稍后重试" }

        System.clearProperty("yijing.ads.csj.fill")
        System.clearProperty("yijing.ads.ylh.fill")
        // Load delays of 20000 ms exceed the 6500 ms timeout, so neither network is ready when the
        // timeout runs.
        System.setProperty("yijing.ads.csj.loadMs", "20000")
        System.setProperty("yijing.ads.ylh.loadMs", "20000")
        // Clears the first run's toast before the second check-in.
        vm.postMessage("")
        checkIn()
        // Nothing has loaded when the 6500 ms timeout runs; the GDT video, the one that exists
        // before loading, is asked to show and reports it has not loaded.
        vm.await { it.toastMessage == "激励视频加载失败，请稍后重试" }
        assertFalse(vm.uiState.value.checkinBusy)
    }

    @Test
    fun withoutRewardSlotsOrWithoutTheRewardTheCheckinSkipsTheVideo() {
        val ads = AppConfigAds()
        val result = kotlinx.coroutines.runBlocking {
            // Turns the callback-taking requestRewardAd into a suspend call whose result
            // runBlocking returns. A default AppConfigAds has no reward slot, so the result is
            // Failed.
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<AdResult> {
                DualAdManager.requestRewardAd(activity, ads, "YJ20240001", it)
            }
        }
        assertEquals("当前暂未配置激励视频广告位", (result as AdResult.Failed).message)

        // With rewards off on the server, the check-in succeeds and no ad view appears.
        server.settings.rewardEnabled = false
        checkIn()
        vm.await { it.toastMessage == "今日签到成功，已解锁官方红包" }
        assertNull(adView())
    }

    @Test
    fun theNetworkChoice() {
        // parseMode trims and upper-cases " csj_first " to CSJ_FIRST, and null becomes the bidding
        // default.
        assertEquals(AdMode.CSJ_FIRST, ripple.Ripple.parseMode(" csj_first "))
        assertEquals(AdMode.ECPM_BIDDING, ripple.Ripple.parseMode(null))
        assertEquals(AdPlatform.CSJ, ripple.Ripple.selectPlatform(AdMode.CSJ_FIRST, true, 9000, true, 1, 1500))
        assertEquals(AdPlatform.YLH, ripple.Ripple.selectPlatform(AdMode.CSJ_FIRST, true, 1, false, null, 1500))
        assertNull(ripple.Ripple.selectPlatform(AdMode.CSJ_ONLY, true, 9000, false, null, 1500))
        assertEquals(AdPlatform.YLH, ripple.Ripple.selectPlatform(AdMode.ECPM_BIDDING, true, 2000, true, null, 1500))
        assertEquals(AdPlatform.CSJ, ripple.Ripple.selectPlatform(AdMode.ECPM_BIDDING, true, 1000, true, null, 1500))
        assertEquals(AdPlatform.CSJ, ripple.Ripple.selectPlatform(AdMode.ECPM_BIDDING, true, 1500, true, 1500, 1500))
        // " 12.399 " gives 1239, which shows the third decimal is dropped rather than rounded up
        // to 1240.
        assertEquals(1239, DualAdManager.parseToCents(" 12.399 "))
        assertEquals(29, DualAdManager.parseToCents("0.29"))
        assertNull(DualAdManager.parseToCents("-1"))
        // The padded five-digit id passes after trimming, and the four-digit id fails.
        assertTrue(DualAdManager.isValidAdId(" 12345 "))
        assertFalse(DualAdManager.isValidAdId("1234"))
    }
}
