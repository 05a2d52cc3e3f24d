package com.bytedance.sdk.openadsdk;

import adnetwork.StandInAd;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import java.util.UUID;

/**
 * Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): init keeps the configuration and start succeeds when it has an app id. Loaded ads
 * carry the stand-in's eCPM; a reward video shows as a plain full-screen view with 跳过, and once
 * watched to the end reports the reward, has the network's server call the app's backend for the
 * slot's user id and extra data, and closes; a splash that does not load within its timeout fails,
 * and shows as a plain view (开屏广告 and the network's name) until its time is up or it is skipped.
 */
public final class TTAdSdk {
    private static volatile TTAdConfig config;
    private static volatile boolean ready;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Only keeps the configuration and clears the ready flag, ignoring the context, whereas the
     * real init sets the SDK up with it.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        ready = false;
    }

    public static void start(Callback callback) {
        TTAdConfig adConfig = config;
        // Success here depends only on a non-blank app id and is posted to the main thread; the
        // real start initialises the SDK before answering.
        StandInAd.MAIN.post(() -> {
            if (adConfig != null && adConfig.appId != null && !adConfig.appId.trim().isEmpty()) {
                ready = true;
                callback.success();
            } else {
                callback.fail(4000, "CSJ app id missing");
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return context -> new Loader();
    }

    private static MediationBaseManager mediation() {
        return new MediationBaseManager(new MediationAdEcpmInfo(StandInAd.ecpmYuan("csj")));
    }

    private static boolean fills(AdSlot slot) {
        return ready && StandInAd.fills("csj") && slot.codeId != null && !slot.codeId.trim().isEmpty();
    }

    private static final class Loader implements TTAdNative {
        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            // A timed post stands in for the real network request, and whether an ad fills comes
            // from StandInAd rather than a server.
            StandInAd.MAIN.postDelayed(() -> {
                if (!fills(slot)) {
                    listener.onError(20001, "没有广告");
                    return;
                }
                RewardVideo ad = new RewardVideo(slot);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }, StandInAd.loadMs("csj"));
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            if (timeout > 0 && StandInAd.loadMs("csj") > timeout) {
                StandInAd.MAIN.postDelayed(() -> listener.onSplashLoadFail(new CSJAdError(23, "加载超时")), timeout);
                return;
            }
            StandInAd.MAIN.postDelayed(() -> {
                if (!fills(slot)) {
                    listener.onSplashLoadFail(new CSJAdError(20001, "没有广告"));
                    return;
                }
                Splash ad = new Splash();
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }, StandInAd.loadMs("csj"));
        }
    }

    private static final class RewardVideo implements TTRewardVideoAd {
        private final AdSlot slot;
        private RewardAdInteractionListener listener;

        RewardVideo(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return mediation();
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            boolean[] ended = new boolean[1];
            View[] view = new View[1];
            Runnable close = () -> {
                StandInAd.remove(view[0]);
                listener.onAdClose();
            };
            // A plain overlay with a skip label replaces the real SDK's video player, so no video
            // plays and no video error is ever reported.
            view[0] = StandInAd.overlay(activity, "激励视频", "跳过", () -> {
                if (!ended[0]) {
                    ended[0] = true;
                    listener.onSkippedVideo();
                    close.run();
                }
            });
            listener.onAdShow();
            StandInAd.MAIN.postDelayed(() -> {
                if (ended[0]) {
                    return;
                }
                ended[0] = true;
                String transId = UUID.randomUUID().toString();
                StandInAd.rewardCallback("csj", slot.userID, transId, slot.mediaExtra);
                listener.onRewardVerify(true, 1, "签到解锁", 0, "");
                Bundle extra = new Bundle();
                extra.putString("transId", transId);
                listener.onRewardArrived(true, 0, extra);
                listener.onVideoComplete();
                close.run();
            }, StandInAd.videoMs());
        }
    }

    private static final class Splash implements CSJSplashAd {
        private SplashAdListener listener;
        private boolean closed;

        @Override
        public MediationBaseManager getMediationManager() {
            return mediation();
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            View[] view = new View[1];
            view[0] = StandInAd.view(container, "开屏广告 · 穿山甲", "跳过", () -> close(view[0], 1));
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            StandInAd.MAIN.postDelayed(() -> close(view[0], 3), StandInAd.splashMs());
        }

        private void close(View view, int closeType) {
            if (!closed) {
                closed = true;
                StandInAd.remove(view);
                if (listener != null) {
                    listener.onSplashAdClose(this, closeType);
                }
            }
        }
    }
}
