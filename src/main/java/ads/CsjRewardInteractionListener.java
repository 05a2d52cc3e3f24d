/*
 * Playback listener for a CSJ reward video that reduces the SDK's callbacks to one verdict, sent
 * through DualAdManager.deliverResult on close or on a video error. Two shared flags carry state
 * between callbacks: reward callbacks set rewardedFlag, a skip sets timeoutFlag, and onAdClose
 * reads both.
 */
package ads;

import kotlin.jvm.internal.Ref;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class CsjRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final R4.f_2 sink;
    public final Ref.BooleanRef timeoutFlag;
    public final Ref.BooleanRef rewardedFlag;

    public CsjRewardInteractionListener(R4.f_2 sink, Ref.BooleanRef timeoutFlag, Ref.BooleanRef rewardedFlag) {
        this.sink = sink;
        this.timeoutFlag = timeoutFlag;
        this.rewardedFlag = rewardedFlag;
    }

    @Override
    public void onAdClose() {
        // Close gives a verified result only if a reward arrived and no skip came first. For
        // example, reward then close gives VerifiedResult, and skip then close gives
        // IncompleteResult.
        if (this.rewardedFlag.element && !this.timeoutFlag.element) {
            DualAdManager.deliverResult(this.sink, new VerifiedResult(AdPlatform.CSJ));
        } else {
            DualAdManager.deliverResult(this.sink, new IncompleteResult());
        }
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        // Rewards reported after timeoutFlag is set are ignored, so a skipped video cannot later
        // count as rewarded.
        if (isRewardValid && !this.timeoutFlag.element) {
            this.rewardedFlag.element = true;
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        if (rewardVerify && !this.timeoutFlag.element) {
            this.rewardedFlag.element = true;
        }
    }

    @Override
    public void onSkippedVideo() {
        this.timeoutFlag.element = true;
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
        DualAdManager.deliverResult(this.sink, new FailedResult("激励视频播放异常，请重试"));
    }
}
