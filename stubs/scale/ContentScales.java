package scale;

/** Stand-in for Compose's ContentScale.Companion under an invented name: crop (g1.i.a). */
public final class ContentScales {
    public static final composecore.Graphics.ContentScale crop = g1.i.a;

    private ContentScales() {
    }
}
