package com.lorradex.handler;

import android.os.Handler;
import android.os.Looper;

/** The one Handler on the main looper. */
public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static Handler get() {
        return HANDLER;
    }
}
