package com.qq.e.ads.rewardvideo;

import adnetwork.StandInAd;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import java.util.Collections;
import java.util.UUID;

/**
 * Stand-in for the GDT (YLH) ad SDK (com.qq.e): a reward video. It loads (or reports no fill), shows as a plain full-screen view
 * with a 关闭 button, and once watched to the end reports the reward, has the network's server
 * call the app's backend for the user of its verification options, and closes.
 */
public final class RewardVideoAD extends LiteAbstractAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean ready;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        StandInAd.MAIN.postDelayed(() -> {
            if (!StandInAd.fills("ylh") || posId == null || posId.trim().isEmpty()) {
                listener.onError(new AdError(5004, "没有广告"));
                return;
            }
            loaded();
            ready = true;
            listener.onADLoad();
            listener.onVideoCached();
        }, StandInAd.loadMs("ylh"));
    }

    public void showAD(Activity activity) {
        if (!ready) {
            listener.onError(new AdError(4014, "广告尚未加载"));
            return;
        }
        ready = false;
        boolean[] ended = new boolean[1];
        View[] view = new View[1];
        Runnable close = () -> {
            if (!ended[0]) {
                ended[0] = true;
                StandInAd.remove(view[0]);
                listener.onADClose();
            }
        };
        view[0] = StandInAd.overlay(activity, "激励视频", "关闭", close);
        listener.onADShow();
        listener.onADExpose();
        StandInAd.MAIN.postDelayed(() -> {
            if (ended[0]) {
                return;
            }
            String transId = UUID.randomUUID().toString();
            if (options != null) {
                StandInAd.rewardCallback("ylh", options.userId, transId, options.customData);
            }
            listener.onReward(Collections.singletonMap("transId", transId));
            listener.onVideoComplete();
            close.run();
        }, StandInAd.videoMs());
    }
}
