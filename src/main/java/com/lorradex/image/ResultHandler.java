package com.lorradex.image;

import android.graphics.Bitmap;

/**
 * Receives a cached image load: the bitmap, or onDone when there is none.
 */
public interface ResultHandler {
    void onBitmap(Bitmap bitmap);

    void onDone();
}
