package com.qq.e.ads.splash;

import adnetwork.StandInAd;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT (YLH) ad SDK (com.qq.e): a splash ad. It loads (or reports no ad; a load that
 * takes longer than fetchDelay, the most time from request to display, ends as no ad), shows as a
 * plain view (开屏广告 and the network's name) with 跳过, and is dismissed when its time is up or it
 * is skipped. showAd before the ad has loaded shows it once it loads; an ad shows once.
 */
public final class SplashAD extends LiteAbstractAD {
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean dismissed;
    private boolean ready;
    private boolean shown;
    private ViewGroup pending;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        long loadMs = StandInAd.loadMs("ylh");
        if (fetchDelay > 0 && loadMs > fetchDelay) {
            StandInAd.MAIN.postDelayed(() -> listener.onNoAD(new AdError(4011, "开屏广告拉取超时")), fetchDelay);
            return;
        }
        StandInAd.MAIN.postDelayed(() -> {
            if (!StandInAd.fills("ylh") || posId == null || posId.trim().isEmpty()) {
                listener.onNoAD(new AdError(4001, "没有广告"));
                return;
            }
            loaded();
            ready = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60_000L);
            if (pending != null) {
                showAd(pending);
            }
        }, loadMs);
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            pending = container;
            return;
        }
        if (shown) {
            return;
        }
        shown = true;
        View[] view = new View[1];
        Runnable dismiss = () -> {
            if (!dismissed) {
                dismissed = true;
                StandInAd.remove(view[0]);
                listener.onADDismissed();
            }
        };
        view[0] = StandInAd.view(container, "开屏广告 · 优量汇", "跳过", dismiss);
        listener.onADPresent();
        listener.onADExposure();
        StandInAd.MAIN.postDelayed(dismiss, StandInAd.splashMs());
    }
}
