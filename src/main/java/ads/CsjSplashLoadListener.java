package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import app.shop.ui.BooleanStateAction;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Handles CSJ splash load results. SplashLoadStep passes its holders in shifted positions; for
 * example, this adHolder is the step's errorHolder. The runSplash calls here restore the step's
 * own order, so the two classes must change together.
 */
public final class CsjSplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final G4.v_2 adHolder;
    public final G4.r_2 loadedFlag;
    public final G4.r_2 skipFlag;
    public final AdMode continuation;
    public final G4.v_2 cacheHolder;
    public final G4.v_2 errorHolder;
    public final G4.v_2 ecpmHolder;
    public final G4.r_2 finishFlag;
    public final BooleanStateAction scope;
    public final FrameLayout adContainer;
    public final Activity activity;

    public CsjSplashLoadListener(BooleanStateAction scope, AdMode continuation, G4.r_2 loadedFlag, G4.r_2 skipFlag, G4.r_2 finishFlag, G4.v_2 adHolder, G4.v_2 cacheHolder, G4.v_2 errorHolder, G4.v_2 ecpmHolder, Activity activity, FrameLayout adContainer) {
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
        this.adHolder.a = null;
        this.loadedFlag.a = true;
        DualAdManager.runSplash(this.skipFlag, this.continuation, this.cacheHolder, this.errorHolder, this.adHolder, this.ecpmHolder, this.finishFlag, this.loadedFlag, this.scope, this.adContainer, this.activity, false);
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        this.adHolder.a = null;
        this.loadedFlag.a = true;
        DualAdManager.runSplash(this.skipFlag, this.continuation, this.cacheHolder, this.errorHolder, this.adHolder, this.ecpmHolder, this.finishFlag, this.loadedFlag, this.scope, this.adContainer, this.activity, false);
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        // Any null along the chain leaves string null, and that null is passed to parseToCents as
        // is.
        String string = null;
        this.adHolder.a = cSJSplashAd;
        DualAdManager dualAdManager = DualAdManager.instance;
        if (cSJSplashAd != null) {
            MediationBaseManager mediationManager = cSJSplashAd.getMediationManager();
            if (mediationManager != null) {
                MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
                if (bestEcpm != null) {
                    string = bestEcpm.getEcpm();
                }
            }
        }
        this.ecpmHolder.a = DualAdManager.parseToCents(string);
        this.loadedFlag.a = true;
        DualAdManager.runSplash(this.skipFlag, this.continuation, this.cacheHolder, this.errorHolder, this.adHolder, this.ecpmHolder, this.finishFlag, this.loadedFlag, this.scope, this.adContainer, this.activity, false);
    }
}
