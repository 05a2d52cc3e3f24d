/*
 * Loader specialisation mapping a String input to a Bitmap, adding no members.
 */
package com.lorradex.loader;

import android.graphics.Bitmap;

public interface BitmapFetcher extends Loader<String, Bitmap> {
}
