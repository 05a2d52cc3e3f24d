/*
 * Handles events while a CSJ splash ad is on screen. Only closing has an effect: it passes the
 * shared dismissFlag and onDismiss to DualAdManager.finishSplashOnce, and click and show events
 * are ignored.
 */
package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class CsjSplashShowListener implements CSJSplashAd.SplashAdListener {
    public final Ref.BooleanRef dismissFlag;
    public final Function0 onDismiss;

    public CsjSplashShowListener(Ref.BooleanRef dismissFlag, Function0 onDismiss) {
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
