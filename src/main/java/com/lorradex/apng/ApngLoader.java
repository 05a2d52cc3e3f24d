package com.lorradex.apng;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Loads an animated PNG as its default image, the frame every PNG decoder shows (no animation).
 */
public final class ApngLoader {
    private ApngLoader() {
    }

    public static Drawable load(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }
}
