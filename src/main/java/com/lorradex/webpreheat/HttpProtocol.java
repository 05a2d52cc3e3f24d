package com.lorradex.webpreheat;

import java.util.function.Function;

/** Listener bound to a preheating WebView: a finished page load completes the preheat callback. */
public class HttpProtocol implements Function<Object, Object> {
    public final PreheatCallback callback;

    public HttpProtocol(PreheatCallback callback) {
        this.callback = callback;
    }

    /** Called with the URL whose load finished. */
    @Override
    public Object apply(Object url) {
        callback.onComplete();
        return null;
    }
}
