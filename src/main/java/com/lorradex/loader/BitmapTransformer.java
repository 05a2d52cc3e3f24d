/*
 * Declares one operation that maps one Bitmap to another.
 */
package com.lorradex.loader;

import android.graphics.Bitmap;

public interface BitmapTransformer {
    Bitmap transform(Bitmap bitmap);
}
