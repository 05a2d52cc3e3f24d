/*
 * Declares read-only accessors for a request: strings, bitmap config, resource id, scale type,
 * target width and a cacheable flag.
 */
package com.lorradex.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageRequest {
    Bitmap.Config getConfig();

    String getKey();

    String getName();

    int getResourceId();

    ImageView.ScaleType getScaleType();

    int getTargetWidth();

    String getUri();

    boolean isCacheable();
}
