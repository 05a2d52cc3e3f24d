package com.lorradex.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the debug pages' view work on the main thread, after the background fetch that led to it
 * (the SDK's name for what devtools, lqt and com.adsdk.thread call; views may only be touched there).
 */
public final class BackgroundExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        MAIN.post(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
