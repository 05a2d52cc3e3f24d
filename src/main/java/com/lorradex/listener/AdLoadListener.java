/*
 * Turns each download-state callback into a SparseArray and hands it to the wrapped Function. The
 * receiver decodes the event from the code at key 0 and reads the arguments in call order from key
 * 1 on.
 */
package com.lorradex.listener;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Relays download-state callbacks over a Function boundary: code at key 0 (1 active, 2 paused,
 * 3 failed, 4 finished, 5 installed, 6 idle), arguments from key 1 on.
 */
public class AdLoadListener {
    public final Function handler;

    public AdLoadListener(Function handler) {
        this.handler = handler;
    }

    private void send(int code, Object... args) {
        // With no handler, every event is dropped silently.
        if (this.handler == null) {
            return;
        }
        SparseArray<Object> arr = new SparseArray<>();
        arr.put(0, code);
        for (int i = 0; i < args.length; i++) {
            arr.put(i + 1, args[i]);
        }
        this.handler.apply(arr);
    }

    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        send(1, totalBytes, currBytes, fileName, appName);
    }

    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        send(2, totalBytes, currBytes, fileName, appName);
    }

    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        send(3, totalBytes, currBytes, fileName, appName);
    }

    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Finished carries no current byte count, so its arguments shift: onDownloadFinished(1000,
        // "a.apk", "App") sends {0: 4, 1: 1000L, 2: "a.apk", 3: "App"}.
        send(4, totalBytes, fileName, appName);
    }

    public void onInstalled(String fileName, String appName) {
        send(5, fileName, appName);
    }

    public void onIdle() {
        send(6);
    }
}
