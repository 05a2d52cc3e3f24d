/*
 * Runs the daily check-in. It marks the UI busy, reads the server's reward status and lays its
 * reward settings over the local ad configuration. When a rewarded video is required and not yet
 * unlocked, it shows the ad and polls the status until the server reports the unlock. Only then
 * does it call checkin and fold the result into the stored red packets. Every early return and
 * error posts a message, and finally clears the busy flag on all paths.
 */
package app.checkin

import android.app.Activity
import com.pellezo.yijing.data.AppConfigAds
import com.pellezo.yijing.data.CheckinState
import com.pellezo.yijing.data.RedPacketsResponse
import ads.AdResult
import ads.DualAdManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 签到：需要时先看完激励视频并等待服务端确认解锁，再提交签到。 */
internal class CheckinFlow(
    private val viewModel: MainViewModel,
    private val activity: Activity?,
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, activity: Activity?, completion: Continuation<Unit>?) : this(viewModel, activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.uiState.update { it.copy(checkinBusy = true) }
        try {
            // A failed status request yields null, so the local ad settings stay unchanged and the
            // check below counts the day as not unlocked.
            val status = runCatching { withContext(Dispatchers.IO) { viewModel.api.rewardStatus() } }.getOrNull()
            val state = viewModel.uiState.value
            var ads = state.appConfig.ads
            if (status != null) {
                // 服务端返回的激励配置优先，空白的广告位沿用本地配置
                ads = ads.copy(
                    rewardEnabled = status.rewardEnabled,
                    rewardSlotID = status.rewardSlotID.ifBlank { ads.rewardSlotID },
                    csjRewardAppID = status.csjRewardAppID,
                    csjRewardSlotID = status.csjRewardSlotID.ifBlank { ads.csjRewardSlotID },
                    rewardStrategy = status.rewardStrategy,
                    ylhPersonalized = status.ylhPersonalized,
                )
            }

            // The video is required only when ads and rewards are both enabled and the server has
            // not confirmed an unlock; with a null status, both flags being on is enough.
            if (ads.enabled && ads.rewardEnabled && status?.rewardUnlocked != true) {
                val act = activity
                // Showing the ad needs an Activity, so without one the flow stops before any ad or
                // check-in call.
                if (act == null) {
                    viewModel.postMessage("请在签到页重新点击完成激励视频验证")
                    return
                }
                // Falls back from the status to the account and then to its identity; only the
                // last step becomes an empty string, which fails isNotBlank and leads to the login
                // message.
                val userId = status?.publicUserId
                    ?: state.account?.publicUserId
                    ?: state.account?.identity?.publicUserId.orEmpty()
                when {
                    userId.isNotBlank() -> {
                        // The current continuation is handed to DualAdManager, which resumes it
                        // with an AdResult; only Verified goes on to polling.
                        when (val ad = suspendCoroutineUninterceptedOrReturn<AdResult> { DualAdManager.requestRewardAd(act, ads, userId, it) }) {
                            is AdResult.Verified -> Unit
                            is AdResult.Incomplete -> {
                                viewModel.postMessage("请完整观看激励视频后再关闭，才能解锁今日签到")
                                return
                            }
                            is AdResult.Failed -> {
                                viewModel.postMessage(ad.message)
                                return
                            }
                        }
                    }
                    else -> {
                        viewModel.postMessage("请先登录衣镜正式账号后再签到")
                        return
                    }
                }

                // 等待服务端的激励回调把今日签到标记为已解锁
                var unlocked = false
                // Up to six status reads with a 700 ms pause between them and none after the last,
                // so at most five pauses, about 3.5 seconds of waiting.
                for (attempt in 1..6) {
                    val polled = runCatching { withContext(Dispatchers.IO) { viewModel.api.rewardStatus() } }.getOrNull()
                    if (polled != null && polled.rewardUnlocked) {
                        unlocked = true
                        break
                    }
                    if (attempt < 6) delay(700)
                }
                if (!unlocked) {
                    viewModel.postMessage("激励回调同步稍慢，请稍后再点一次签到确认")
                    return
                }
            }

            // Not wrapped in runCatching, so a failure here reaches the Throwable handler and
            // posts its message.
            val checkin = withContext(Dispatchers.IO) { viewModel.api.checkin() }
            // With no red packets loaded yet, the check-in is applied to an empty response, so the
            // state always ends up with one.
            viewModel.uiState.update { current ->
                val packets = current.redPackets
                    ?: RedPacketsResponse(0.0, "", CheckinState(), emptyList(), emptyList(), emptyList())
                current.copy(redPackets = RedPacketsResponse.copyWithCheckin(packets, checkin))
            }
            if (viewModel.uiState.value.redPackets?.taobao.isNullOrEmpty()) {
                viewModel.syncPreferences()
            }
            viewModel.postMessage("今日签到成功，已解锁官方红包")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled job ends as cancelled instead of posting a
            // failure message.
            throw e
        } catch (e: Throwable) {
            viewModel.postMessage(e.message ?: "签到失败，请稍后再试")
        } finally {
            viewModel.uiState.update { it.copy(checkinBusy = false) }
        }
    }
}

/** The reward settings of the server's status over the app's ad configuration. */
private fun AppConfigAds.copy(
    rewardEnabled: Boolean,
    rewardSlotID: String,
    csjRewardAppID: String,
    csjRewardSlotID: String,
    rewardStrategy: String,
    ylhPersonalized: Boolean,
): AppConfigAds = AppConfigAds(
    enabled, appID, testMode, useMediation, splashEnabled, splashEveryLaunch, splashStrategy, splashSlotID,
    csjSplashAppID, csjSplashSlotID, rewardEnabled, rewardStrategy, rewardSlotID, csjRewardAppID, csjRewardSlotID,
    ylhPersonalized, loadTimeoutMs, maxSplashPerDay, minSplashIntervalSeconds,
)
