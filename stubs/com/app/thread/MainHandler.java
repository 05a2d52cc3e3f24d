// Stand-in for the host's main-thread handler holder (com.app.thread.MainHandler).
package com.app.thread;

import android.os.Handler;
import android.os.Looper;

/** One Handler on the main looper. */
public final class MainHandler {
    private static volatile Handler handler;

    private MainHandler() {
    }

    public static Handler get() {
        if (handler == null) {
            synchronized (MainHandler.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
