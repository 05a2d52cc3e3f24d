package com.lorradex.adclick;

import com.lorradex.webpreheat.HttpProtocol;
import com.lorradex.webtask.PreheatWebTask;
import com.lorradex.webview.SSWebView;

/** Makes the task that watches a preheating WebView's page loads. */
public final class AdClickHelper {

    private AdClickHelper() {
    }

    public static PreheatWebTask createTask(SSWebView view, HttpProtocol listener) {
        PreheatWebTask task = new PreheatWebTask(listener);
        view.setWebViewClient(task);
        return task;
    }
}
