package material;

/** Stand-in for Compose Material3's CircularProgressIndicator under an invented name: circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults). */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void circular(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, Object composer, int changed,
            int defaults) {
        composecore.Widgets.CircularProgressIndicator(modifier, color, strokeWidth, defaults, (composecore.Composer) composer);
    }
}
