package theme;

/** Corner radii (dp) of the screens; each is one of app.theme.AppDimens. */
public final class AppCorners {
    private AppCorners() {
    }

    public static final float inputRadius = app.theme.AppDimens.itemCorner;
    public static final float chipRadius = app.theme.AppDimens.chipCorner;
}
