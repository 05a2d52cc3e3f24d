package theme;

/** Corner radii (dp) of the screens; each is one of app.theme.AppDimens. */
public final class AppTints {
    private AppTints() {
    }

    public static final float primaryTint = app.theme.AppDimens.cardCorner;
    public static final float cardTint = app.theme.AppDimens.cardCorner;
    public static final float chipCorner = app.theme.AppDimens.chipCorner;
}
