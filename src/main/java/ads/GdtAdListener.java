/*
 * Listens to YLH (GDT) ads in one of two roles, picked by the constructor. Built with a
 * BooleanStateAction, it serves a splash: onADLoaded and onNoAD record the eCPM or no ad and call
 * DualAdManager.runSplash, and onADDismissed ends the splash. Built with an R4.h_2, it serves a
 * reward video: onADLoad and an early onError feed showRewardVideo, onReward sets the reward flag,
 * and onADClose or a late onError deliver the result. container and rewardFlag change type with
 * the role, and each callback casts them for its own role.
 */
package ads;

import kotlin.jvm.internal.Ref;
import android.app.Activity;
import android.widget.FrameLayout;

import app.shop.ui.BooleanStateAction;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public final class GdtAdListener implements SplashADListener, RewardVideoADListener {
    public final Object container;
    public final Ref.BooleanRef dismissFlag;
    public final AdMode continuation;
    public final Ref.ObjectRef adHolder;
    public final Ref.ObjectRef cacheHolder;
    public final Ref.ObjectRef ecpmHolder;
    public final Ref.ObjectRef errorHolder;
    public final Ref.BooleanRef finishFlag;
    public final Ref.BooleanRef loadedFlag;
    public final Activity activity;
    public final Object rewardFlag;

    /**
     * Splash role: container is the finish action, and rewardFlag holds the FrameLayout the ad is
     * placed in.
     */
    public GdtAdListener(BooleanStateAction container, AdMode continuation, Ref.BooleanRef dismissFlag, Ref.BooleanRef loadedFlag, Ref.BooleanRef finishFlag, Ref.ObjectRef adHolder, Ref.ObjectRef cacheHolder, Ref.ObjectRef errorHolder, Ref.ObjectRef ecpmHolder, Activity activity, FrameLayout adContainer) {
        this.dismissFlag = dismissFlag;
        this.container = container;
        this.adHolder = adHolder;
        this.continuation = continuation;
        this.ecpmHolder = ecpmHolder;
        this.cacheHolder = cacheHolder;
        this.errorHolder = errorHolder;
        this.loadedFlag = loadedFlag;
        this.finishFlag = finishFlag;
        this.rewardFlag = adContainer;
        this.activity = activity;
    }

    /**
     * Reward role: container is the target of deliverResult, and rewardFlag is the BooleanRef that
     * onReward sets.
     */
    public GdtAdListener(Ref.ObjectRef adHolder, Ref.BooleanRef dismissFlag, Ref.ObjectRef cacheHolder, Ref.BooleanRef loadedFlag, R4.h_2 container, AdMode continuation, Ref.ObjectRef errorHolder, Ref.ObjectRef ecpmHolder, Ref.BooleanRef finishFlag, Activity activity, Ref.BooleanRef rewardFlag) {
        this.adHolder = adHolder;
        this.dismissFlag = dismissFlag;
        this.cacheHolder = cacheHolder;
        this.loadedFlag = loadedFlag;
        this.container = container;
        this.continuation = continuation;
        this.errorHolder = errorHolder;
        this.ecpmHolder = ecpmHolder;
        this.finishFlag = finishFlag;
        this.activity = activity;
        this.rewardFlag = rewardFlag;
    }

    @Override
    public void onADDismissed() {
        DualAdManager.finishSplashOnce(this.dismissFlag, (BooleanStateAction) this.container);
    }

    @Override
    public void onADExposure() {
    }

    /**
     * Reads the price of the SplashAD kept in adHolder. A missing ad or a getECPM() of -1 stores
     * null in cacheHolder, while 350 stores 350.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        Object ecpm;
        try {
            LiteAbstractAD splashAD = (SplashAD) this.adHolder.element;
            if (splashAD != null) {
                int value = splashAD.getECPM();
                ecpm = value;
                // a negative eCPM means no price is available
                if (value < 0) {
                    ecpm = null;
                }
            } else {
                ecpm = null;
            }
        } catch (Throwable th) {
            ecpm = s4.a_2.b(th);
        }
        // A kotlin Result.Failure is replaced by null before it is stored, so the price slot never
        // holds a Failure.
        Object price = !(ecpm instanceof kotlin.Result.Failure) ? ecpm : null;
        this.cacheHolder.element = price;
        this.loadedFlag.element = true;
        // adHolder keeps the loaded SplashAD here, whereas onNoAD clears it before the same
        // runSplash call.
        DualAdManager.runSplash(this.dismissFlag, this.continuation, this.adHolder, this.cacheHolder, this.errorHolder, this.ecpmHolder, this.loadedFlag, this.finishFlag, (BooleanStateAction) this.container, (FrameLayout) this.rewardFlag, this.activity, false);
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onADClose() {
        // A close before loadedFlag is set delivers nothing. After that, the result depends only
        // on whether onReward fired: VerifiedResult for YLH if it did, IncompleteResult if not.
        if (this.loadedFlag.element) {
            if (((Ref.BooleanRef) this.rewardFlag).element) {
                DualAdManager.deliverResult((R4.h_2) this.container, new VerifiedResult(AdPlatform.YLH));
            } else {
                DualAdManager.deliverResult((R4.h_2) this.container, new IncompleteResult());
            }
        }
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADExpose() {
    }

    /**
     * Same price lookup as onADLoaded, but in the reward role. The RewardVideoAD sits in
     * cacheHolder and its price goes to adHolder, then dismissFlag is set before showRewardVideo
     * is called with false.
     */
    @Override
    public void onADLoad() {
        Object ecpm;
        try {
            LiteAbstractAD rewardVideoAD = (RewardVideoAD) this.cacheHolder.element;
            if (rewardVideoAD != null) {
                int value = rewardVideoAD.getECPM();
                ecpm = value;
                // a negative eCPM means no price is available
                if (value < 0) {
                    ecpm = null;
                }
            } else {
                ecpm = null;
            }
        } catch (Throwable th) {
            ecpm = s4.a_2.b(th);
        }
        Object price = !(ecpm instanceof kotlin.Result.Failure) ? ecpm : null;
        this.adHolder.element = price;
        this.dismissFlag.element = true;
        DualAdManager.showRewardVideo(this.loadedFlag, (R4.h_2) this.container, this.continuation, this.cacheHolder, this.adHolder, this.errorHolder, this.ecpmHolder, this.dismissFlag, this.finishFlag, this.activity, false);
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onError(AdError adError) {
        // While loadedFlag is still false, the error is handled like a failed load. The
        // RewardVideoAD in cacheHolder is dropped, dismissFlag marks this side done, and
        // showRewardVideo takes over.
        if (!this.loadedFlag.element) {
            this.cacheHolder.element = null;
            this.dismissFlag.element = true;
            DualAdManager.showRewardVideo(this.loadedFlag, (R4.h_2) this.container, this.continuation, this.cacheHolder, this.adHolder, this.errorHolder, this.ecpmHolder, this.dismissFlag, this.finishFlag, this.activity, false);
            return;
        }
        // Once loadedFlag is true, an error ends the flow at once with a FailedResult carrying a
        // fixed user-facing message.
        DualAdManager.deliverResult((R4.h_2) this.container, new FailedResult("激励视频加载失败，请稍后重试"));
    }

    @Override
    public void onNoAD(AdError adError) {
        // No splash ad: adHolder is cleared and loadedFlag set, then runSplash gets the same
        // arguments as in onADLoaded.
        this.adHolder.element = null;
        this.loadedFlag.element = true;
        DualAdManager.runSplash(this.dismissFlag, this.continuation, this.adHolder, this.cacheHolder, this.errorHolder, this.ecpmHolder, this.loadedFlag, this.finishFlag, (BooleanStateAction) this.container, (FrameLayout) this.rewardFlag, this.activity, false);
    }

    /**
     * Only records that the reward was earned. onADClose reads this flag, so onReward must fire
     * before the close for a VerifiedResult.
     */
    @Override
    public void onReward(Map map) {
        Ref.BooleanRef function0;
        function0 = (Ref.BooleanRef) this.rewardFlag;
        function0.element = true;
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoComplete() {
    }
}
