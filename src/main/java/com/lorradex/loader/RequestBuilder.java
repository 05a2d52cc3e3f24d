/*
 * Declares a fluent builder. Each configuration method returns a RequestBuilder, so calls can be
 * chained in any order. The chain ends with into, intoCallback or intoCallbackWithTimeout, each of
 * which returns an ImageRequest. Options include caching, executor, listeners, retries, priority,
 * scaling, size, timeout and a bitmap transformer.
 */
package com.lorradex.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;

public interface RequestBuilder {
    RequestBuilder cacheEnabled(boolean enabled);

    RequestBuilder callback(Listener listener);

    RequestBuilder config(Bitmap.Config config);

    RequestBuilder debug(boolean enabled);

    RequestBuilder executor(ExecutorService executorService);

    RequestBuilder fade(boolean enabled);

    /**
     * The three terminal methods differ only in target: an ImageView, a Callback, or a Callback
     * with an extra int.
     */
    ImageRequest into(ImageView imageView);

    ImageRequest intoCallback(Callback callback);

    ImageRequest intoCallbackWithTimeout(Callback callback, int i);

    RequestBuilder key(String str);

    RequestBuilder listener(Listener2 listener2);

    RequestBuilder maxRetries(int i);

    RequestBuilder path(String str);

    RequestBuilder placeholder(int i);

    RequestBuilder priority(int i);

    RequestBuilder requestInfo(RequestInfo requestInfo);

    RequestBuilder scaleType(ImageView.ScaleType scaleType);

    RequestBuilder size(int i);

    RequestBuilder skipCache(boolean enabled);

    RequestBuilder tag(String str);

    RequestBuilder timeout(int i);

    RequestBuilder transformer(BitmapTransformer bitmapTransformer);
}
