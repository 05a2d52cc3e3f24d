package com.lorradex.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * How one image is decoded: target size (0 = source size), scale type and bitmap config.
 */
public class DecodeOptions {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_INSIDE;

    public final int width;
    public final int height;
    public final ImageView.ScaleType scaleType;
    public final Bitmap.Config config;

    // ImageManager passes a decode mode and flags; this decoder has one way to decode and keeps neither.
    public DecodeOptions(int width, int height, ImageView.ScaleType scaleType, Bitmap.Config config, int mode, int flags) {
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
        this.config = config;
    }

    // Without a target size the image keeps its own; FIT_XY stretches to the target, CENTER_CROP
    // covers it and the other types fit inside it. Returns null for bytes that are no image.
    public Bitmap decode(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = this.config;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null || (this.width <= 0 && this.height <= 0)) {
            return bitmap;
        }
        int w = this.width > 0 ? this.width : this.height * bitmap.getWidth() / bitmap.getHeight();
        int h = this.height > 0 ? this.height : this.width * bitmap.getHeight() / bitmap.getWidth();
        if (this.scaleType != ImageView.ScaleType.FIT_XY) {
            float sx = w / (float) bitmap.getWidth();
            float sy = h / (float) bitmap.getHeight();
            float scale = this.scaleType == ImageView.ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
            w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        }
        if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
