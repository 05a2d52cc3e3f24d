package com.qq.e.comm.managers;

import adnetwork.StandInAd;
import android.content.Context;

/** Stand-in for the GDT (YLH) ad SDK (com.qq.e): init keeps the app id; start succeeds when one was given. */
public final class GDTAdSdk {
    private static volatile String appId;

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        String id = appId;
        StandInAd.MAIN.post(() -> {
            if (id != null && !id.trim().isEmpty()) {
                listener.onStartSuccess();
            } else {
                listener.onStartFailed(new IllegalStateException("GDT app id missing"));
            }
        });
    }
}
