package app.theme;

/** The app's corner radii in dp: one set, which the other corner names of the screens hand on to. */
public final class AppDimens {
    private AppDimens() {
    }

    public static final float cardCorner = 12f;
    public static final float itemCorner = 10f;
    public static final float imageCorner = 8f;
    public static final float smallCorner = 6f;
    public static final float chipCorner = 14f;
    public static final float buttonCorner = 18f;
}
