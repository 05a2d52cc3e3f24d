package com.lorradex.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the page registry's follow-up work on the main thread: PageGroupLoader's tasks refresh the
 * tool pages' views, which may only be touched there (executor.BackgroundExecutor.execute runs on
 * background threads).
 */
public final class BackgroundExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        MAIN.post(task);
    }
}
