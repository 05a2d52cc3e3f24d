/*
 * Reports the outcome of one CSJ splash load back to DualAdManager.runSplash through shared Ref
 * holders. A failed load or render clears adHolder, and a successful render stores the ad and its
 * best eCPM. Every reporting path then sets loadedFlag and calls runSplash with false, so
 * runSplash finds this side done either way. The holders are the objects SplashLoadStep owns, but
 * they arrive in a different order: for example, the step's errorHolder arrives here as adHolder.
 */
package ads;

import kotlin.jvm.internal.Ref;
import android.app.Activity;
import android.widget.FrameLayout;

import app.shop.ui.BooleanStateAction;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CsjSplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final Ref.ObjectRef adHolder;
    public final Ref.BooleanRef loadedFlag;
    public final Ref.BooleanRef skipFlag;
    public final AdMode continuation;
    public final Ref.ObjectRef cacheHolder;
    public final Ref.ObjectRef errorHolder;
    public final Ref.ObjectRef ecpmHolder;
    public final Ref.BooleanRef finishFlag;
    public final BooleanStateAction scope;
    public final FrameLayout adContainer;
    public final Activity activity;

    public CsjSplashLoadListener(BooleanStateAction scope, AdMode continuation, Ref.BooleanRef loadedFlag, Ref.BooleanRef skipFlag, Ref.BooleanRef finishFlag, Ref.ObjectRef adHolder, Ref.ObjectRef cacheHolder, Ref.ObjectRef errorHolder, Ref.ObjectRef ecpmHolder, Activity activity, FrameLayout adContainer) {
        this.adHolder = adHolder;
        this.loadedFlag = loadedFlag;
        this.skipFlag = skipFlag;
        this.continuation = continuation;
        this.cacheHolder = cacheHolder;
        this.errorHolder = errorHolder;
        this.ecpmHolder = ecpmHolder;
        this.finishFlag = finishFlag;
        this.scope = scope;
        this.adContainer = adContainer;
        this.activity = activity;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError cSJAdError) {
        // adHolder is cleared before loadedFlag is set, so runSplash finds this side done with no
        // ad to show.
        this.adHolder.element = null;
        this.loadedFlag.element = true;
        DualAdManager.runSplash(this.skipFlag, this.continuation, this.cacheHolder, this.errorHolder, this.adHolder, this.ecpmHolder, this.finishFlag, this.loadedFlag, this.scope, this.adContainer, this.activity, false);
    }

    /**
     * Loading alone does not finish this side. loadedFlag and runSplash wait for
     * onSplashRenderSuccess or one of the failure callbacks.
     */
    @Override
    public final void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        // A render failure is handled exactly like a load failure.
        this.adHolder.element = null;
        this.loadedFlag.element = true;
        DualAdManager.runSplash(this.skipFlag, this.continuation, this.cacheHolder, this.errorHolder, this.adHolder, this.ecpmHolder, this.finishFlag, this.loadedFlag, this.scope, this.adContainer, this.activity, false);
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        String string = null;
        this.adHolder.element = cSJSplashAd;
        DualAdManager dualAdManager = DualAdManager.instance;
        // Each step of the eCPM lookup may yield null. Any null leaves string null, and that null
        // is passed to parseToCents as is.
        if (cSJSplashAd != null) {
            MediationBaseManager mediationManager = cSJSplashAd.getMediationManager();
            if (mediationManager != null) {
                MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
                if (bestEcpm != null) {
                    string = bestEcpm.getEcpm();
                }
            }
        }
        // The price is stored after adHolder holds the ad and before loadedFlag is set. runSplash
        // therefore sees the ad, its price and the done flag together.
        this.ecpmHolder.element = DualAdManager.parseToCents(string);
        this.loadedFlag.element = true;
        DualAdManager.runSplash(this.skipFlag, this.continuation, this.cacheHolder, this.errorHolder, this.adHolder, this.ecpmHolder, this.finishFlag, this.loadedFlag, this.scope, this.adContainer, this.activity, false);
    }
}
