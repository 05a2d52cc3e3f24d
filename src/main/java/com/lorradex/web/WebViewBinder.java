package com.lorradex.web;

import android.content.Context;
import android.webkit.WebSettings;

import com.lorradex.ad.AdData;
import com.lorradex.webview.SSWebView;

/** Sets a landing-page WebView up as the landing page needs it: JavaScript, DOM storage, cache. */
public final class WebViewBinder {

    private WebViewBinder() {
    }

    public static void setup(Context context, SSWebView view, AdData data) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
