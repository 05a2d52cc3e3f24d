/*
 * One-argument callback that, given true, builds a CSJ AdSlot for the configured reward slot with
 * the user id and a daily_checkin scene as media extra. It then asks the SDK to load a reward
 * video, with a CsjRewardLoadListener wired to the same shared refs. A false argument or a thrown
 * load error marks finished and calls DualAdManager.showRewardVideo with a final false. On success
 * the listener makes that call later.
 */
package ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import android.app.Activity;

import com.pellezo.yijing.data.AppConfigAds;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import s4.y_2;

public final class CsjRewardLoader implements Function1 {
    public final AppConfigAds adsConfig;
    public final String userId;
    public final Ref.BooleanRef timeoutFlag;
    public final R4.h_2 callback;
    public final AdMode context;
    public final Ref.ObjectRef adHolder;
    public final Ref.ObjectRef ecpmHolder;
    public final Ref.ObjectRef slotHolder;
    public final Ref.ObjectRef resultHolder;
    public final Ref.BooleanRef resultFlag;
    public final Ref.BooleanRef finished;
    public final Activity activity;

    public CsjRewardLoader(AdMode context, Ref.BooleanRef finished, Ref.BooleanRef timeoutFlag, Ref.BooleanRef resultFlag, Ref.ObjectRef adHolder, Ref.ObjectRef ecpmHolder, Ref.ObjectRef slotHolder, Ref.ObjectRef resultHolder, R4.h_2 callback, Activity activity, AppConfigAds adsConfig, String userId) {
        this.finished = finished;
        this.adsConfig = adsConfig;
        this.userId = userId;
        this.timeoutFlag = timeoutFlag;
        this.callback = callback;
        this.context = context;
        this.adHolder = adHolder;
        this.ecpmHolder = ecpmHolder;
        this.slotHolder = slotHolder;
        this.resultHolder = resultHolder;
        this.resultFlag = resultFlag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, since it is cast and unboxed without a check.
        boolean bool = ((Boolean) obj).booleanValue();
                kotlin.Unit unit = y_2.a;
        // False means no load is attempted at all, and finished is set before control is handed
        // back.
        if (!bool) {
            this.finished.element = true;
            DualAdManager.showRewardVideo(this.timeoutFlag, this.callback, this.context, this.adHolder, this.ecpmHolder, this.slotHolder, this.resultHolder, this.resultFlag, this.finished, this.activity, false);
                return unit;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(this.adsConfig.csjRewardSlotID).setUserID(this.userId).setMediaExtra("{\"scene\":\"daily_checkin\"}").setOrientation(1).build();
        DualAdManager dualAdManager = DualAdManager.INSTANCE;
        Activity activity = this.activity;
        Object loadResult;
        try {
            // Creating the TTAdNative is also inside the try, so a failure there is handled the
            // same way as a failed load.
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            // The listener's ad ref is this class's slotHolder and its loaded flag is finished,
            // which is why the failure branch below clears slotHolder.
            adNative.loadRewardVideoAd(slot, new CsjRewardLoadListener(this.context, this.finished, this.timeoutFlag, this.resultFlag, this.slotHolder, this.adHolder, this.ecpmHolder, this.resultHolder, this.callback, activity));
            loadResult = unit;
        } catch (Throwable e) {
            loadResult = s4.a_2.b(e);
        }
        // A failed load clears the ad and finishes this attempt
        if (s4.l_2.a(loadResult) != null) {
            this.slotHolder.element = null;
            this.finished.element = true;
            DualAdManager.showRewardVideo(this.timeoutFlag, this.callback, this.context, this.adHolder, this.ecpmHolder, this.slotHolder, this.resultHolder, this.resultFlag, this.finished, this.activity, false);
        }
                return unit;
    }
}
