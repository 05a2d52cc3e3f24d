package ads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Ends the splash when the CSJ ad closes, whatever close type arrives in i. Clicks and shows are
 * ignored.
 */
public final class CsjSplashShowListener implements CSJSplashAd.SplashAdListener {
    public final G4.r_2 dismissFlag;
    public final F4.a_2 onDismiss;

    public CsjSplashShowListener(G4.r_2 dismissFlag, F4.a_2 onDismiss) {
        this.dismissFlag = dismissFlag;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
        DualAdManager.finishSplashOnce(this.dismissFlag, this.onDismiss);
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
    }
}
