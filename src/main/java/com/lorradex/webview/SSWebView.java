package com.lorradex.webview;

import android.content.Context;
import android.webkit.WebView;

/** The WebView that shows an ad's landing page. */
public class SSWebView extends WebView {
    public SSWebView(Context context) {
        super(context);
    }
}
