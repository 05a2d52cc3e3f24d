package com.lorradex.webtask;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.function.Function;

/** The WebViewClient of a preheating WebView: hands each finished page load to its listener. */
public class PreheatWebTask extends WebViewClient {
    public final Function<Object, Object> listener;

    public PreheatWebTask(Function<Object, Object> listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.apply(url);
    }
}
