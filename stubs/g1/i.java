package g1;

import composecore.Graphics.ContentScale;

/** Stand-in for Compose's ContentScale.Companion under its R8 name: a Crop, b Fit, c FillWidth. */
public final class i {
    public static final ContentScale a = ContentScale.CROP;
    public static final ContentScale b = ContentScale.FIT;
    public static final ContentScale c = ContentScale.CROP;

    private i() {
    }
}
