/*
 * Kotlin one-argument callback that, given true, creates a GDT reward video ad for the configured
 * reward slot, attaches server-side verification data, publishes the ad in the shared adHolder ref
 * and starts loading it, with a GdtAdListener handling the SDK's events. Given false, or when
 * loading throws, it marks finished and calls DualAdManager.showRewardVideo with the same shared
 * refs and a final false. The Ref fields are shared with the manager and listeners, so writes to
 * their element are how state passes between these callbacks.
 */
package ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import android.app.Activity;

import com.pellezo.yijing.data.AppConfigAds;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;

import s4.y_2;

public final class BulletinClickHandler implements Function1 {
    public final Ref.BooleanRef finished;
    public final Activity activity;
    public final AppConfigAds adsConfig;
    public final String userId;
    public final Ref.ObjectRef adHolder;
    public final Ref.BooleanRef fallbackFlag;
    public final R4.h_2 callback;
    public final AdMode context;
    public final Ref.ObjectRef slotHolder;
    public final Ref.ObjectRef ecpmHolder;
    public final Ref.ObjectRef resultHolder;
    public final Ref.BooleanRef timeoutFlag;

    public BulletinClickHandler(AdMode context, Ref.BooleanRef finished, Ref.BooleanRef fallbackFlag, Ref.BooleanRef timeoutFlag, Ref.ObjectRef adHolder, Ref.ObjectRef slotHolder, Ref.ObjectRef ecpmHolder, Ref.ObjectRef resultHolder, R4.h_2 callback, Activity activity, AppConfigAds adsConfig, String userId) {
        this.finished = finished;
        this.activity = activity;
        this.adsConfig = adsConfig;
        this.userId = userId;
        this.adHolder = adHolder;
        this.fallbackFlag = fallbackFlag;
        this.callback = callback;
        this.context = context;
        this.slotHolder = slotHolder;
        this.ecpmHolder = ecpmHolder;
        this.resultHolder = resultHolder;
        this.timeoutFlag = timeoutFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, since it is cast and unboxed without a check.
        boolean bool = ((Boolean) obj).booleanValue();
                kotlin.Unit unit = y_2.a;
        // A false argument creates no ad: the attempt is marked finished and control goes straight
        // back to showRewardVideo.
        if (!bool) {
            this.finished.element = true;
            DualAdManager.showRewardVideo(this.fallbackFlag, this.callback, this.context, this.adHolder, this.slotHolder, this.ecpmHolder, this.resultHolder, this.finished, this.timeoutFlag, this.activity, false);
                return unit;
        }
        // A fresh reward flag for each invocation, handed only to the GDT listener, so a reward
        // from an earlier attempt cannot carry over.
        final Ref.BooleanRef rewarded = new Ref.BooleanRef();
        final GdtAdListener gdtListener = new GdtAdListener(this.slotHolder, this.finished, this.adHolder, this.fallbackFlag, this.callback, this.context, this.ecpmHolder, this.resultHolder, this.timeoutFlag, this.activity, rewarded);
        RewardVideoAD gdtAd = new RewardVideoAD(this.activity, this.adsConfig.rewardSlotID, gdtListener);
        ServerSideVerificationOptions svOpts = new ServerSideVerificationOptions.Builder().setUserId(this.userId).setCustomData("{\"scene\":\"daily_checkin\"}").build();
        gdtAd.setServerSideVerificationOptions(svOpts);
        // The ad is published in the shared ref before loading starts, and the failure branch
        // below resets it to null.
        this.adHolder.element = gdtAd;
        DualAdManager dualAdManager = DualAdManager.INSTANCE;
        Object loadResult;
        // Any Throwable from loadAD is caught and kept in loadResult, so a failing load does not
        // propagate out of invoke.
        try {
            gdtAd.loadAD();
            loadResult = unit;
        } catch (Throwable e) {
            loadResult = s4.a_2.b(e);
        }
        // A failed load clears the ad and finishes this attempt
        if (s4.l_2.a(loadResult) != null) {
            this.adHolder.element = null;
            this.finished.element = true;
            DualAdManager.showRewardVideo(this.fallbackFlag, this.callback, this.context, this.adHolder, this.slotHolder, this.ecpmHolder, this.resultHolder, this.finished, this.timeoutFlag, this.activity, false);
        }
                return unit;
    }
}
