/*
 * Creates one started HandlerThread and a Handler on its Looper on the first call, then returns
 * that Handler; get is synchronized so concurrent first calls cannot start two threads.
 */
package com.lorradex.thread;

import android.os.Handler;
import android.os.HandlerThread;

/** A Handler on the SDK's one worker thread. */
public final class WorkerHandler {
    private static Handler handler;

    public static synchronized Handler get() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("lorradex-worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
