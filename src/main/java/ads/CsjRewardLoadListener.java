/*
 * Load listener for a CSJ reward video. Whichever load outcome arrives, it stores the ad, or null,
 * in adHolder. It then records the best mediation eCPM, converted by DualAdManager.parseToCents,
 * in ecpmHolder2, sets loadedFlag and calls DualAdManager.showRewardVideo with the shared refs and
 * a final false. The refs are the caller's shared objects, so these writes are what the manager
 * reads when it decides what to show. The cached callback acts only as a backup for the load
 * callback.
 */
package ads;

import kotlin.jvm.internal.Ref;
import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CsjRewardLoadListener implements TTAdNative.RewardVideoAdListener {
    public final Activity activity;
    public final Ref.ObjectRef adHolder;
    public final R4.h_2 callback;
    public final AdMode context;
    public final Ref.ObjectRef ecpmHolder;
    public final Ref.ObjectRef slotHolder;
    public final Ref.ObjectRef ecpmHolder2;
    public final Ref.BooleanRef loadedFlag;
    public final Ref.BooleanRef resultHolder;
    public final Ref.BooleanRef timeoutFlag;

    public CsjRewardLoadListener(AdMode context, Ref.BooleanRef loadedFlag, Ref.BooleanRef timeoutFlag, Ref.BooleanRef resultHolder, Ref.ObjectRef adHolder, Ref.ObjectRef ecpmHolder, Ref.ObjectRef slotHolder, Ref.ObjectRef ecpmHolder2, R4.h_2 callback, Activity activity) {
        DualAdManager dualAdManager = DualAdManager.INSTANCE;
        this.adHolder = adHolder;
        this.loadedFlag = loadedFlag;
        this.timeoutFlag = timeoutFlag;
        this.callback = callback;
        this.context = context;
        this.ecpmHolder = ecpmHolder;
        this.slotHolder = slotHolder;
        this.ecpmHolder2 = ecpmHolder2;
        this.resultHolder = resultHolder;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // An error leaves no ad in the shared ref but still marks loading done, so showRewardVideo
        // runs after a failure as well as after a success.
        this.adHolder.element = null;
        this.loadedFlag.element = true;
        DualAdManager.showRewardVideo(this.timeoutFlag, this.callback, this.context, this.ecpmHolder, this.slotHolder, this.adHolder, this.ecpmHolder2, this.resultHolder, this.loadedFlag, this.activity, false);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored even when null. A null ad leaves adHolder empty, which lets
        // onRewardVideoCached fill it later and call showRewardVideo a second time.
        this.adHolder.element = ad;
        DualAdManager dualAdManager = DualAdManager.INSTANCE;
        MediationBaseManager mgr = ad == null ? null : ad.getMediationManager();
        MediationAdEcpmInfo manager;
        // The eCPM string is null whenever the ad, its mediation manager or its best eCPM info is
        // missing, and parseToCents receives that null as it is.
        String ecpmStr = (mgr == null || (manager = mgr.getBestEcpm()) == null) ? null : manager.getEcpm();
        this.ecpmHolder2.element = DualAdManager.parseToCents(ecpmStr);
        this.loadedFlag.element = true;
        DualAdManager.showRewardVideo(this.timeoutFlag, this.callback, this.context, this.ecpmHolder, this.slotHolder, this.adHolder, this.ecpmHolder2, this.resultHolder, this.loadedFlag, this.activity, false);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // Only used when the load callback has not delivered an ad yet
        if (ad != null && this.adHolder.element == null) {
            this.adHolder.element = ad;
            DualAdManager dualAdManager = DualAdManager.INSTANCE;
            MediationBaseManager mgr = ad.getMediationManager();
            MediationAdEcpmInfo manager;
            String ecpmStr = (mgr == null || (manager = mgr.getBestEcpm()) == null) ? null : manager.getEcpm();
            this.ecpmHolder2.element = DualAdManager.parseToCents(ecpmStr);
            this.loadedFlag.element = true;
            DualAdManager.showRewardVideo(this.timeoutFlag, this.callback, this.context, this.ecpmHolder, this.slotHolder, this.adHolder, this.ecpmHolder2, this.resultHolder, this.loadedFlag, this.activity, false);
        }
    }
}
