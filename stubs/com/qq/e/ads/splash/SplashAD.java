package com.qq.e.ads.splash;

import adnetwork.StandInAd;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT (YLH) ad SDK (com.qq.e): a splash ad. It loads (or reports no ad), shows as a plain view with 跳过, and is dismissed when its time is up or it is skipped. */
public final class SplashAD extends LiteAbstractAD {
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandInAd.MAIN.postDelayed(() -> {
            if (!StandInAd.fills("ylh") || posId == null || posId.trim().isEmpty()) {
                listener.onNoAD(new AdError(4001, "没有广告"));
                return;
            }
            loaded();
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60_000L);
        }, StandInAd.loadMs("ylh"));
    }

    public void showAd(ViewGroup container) {
        View[] view = new View[1];
        Runnable dismiss = () -> {
            if (!dismissed) {
                dismissed = true;
                StandInAd.remove(view[0]);
                listener.onADDismissed();
            }
        };
        view[0] = StandInAd.view(container, "开屏广告", "跳过", dismiss);
        listener.onADPresent();
        listener.onADExposure();
        StandInAd.MAIN.postDelayed(dismiss, StandInAd.splashMs());
    }
}
