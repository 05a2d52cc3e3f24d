package app.shop.theme;

/** Corner radii (dp) of the screens; each is one of app.theme.AppDimens. */
public final class AppTints {
    private AppTints() {
    }

    public static final float radius = app.theme.AppDimens.cardCorner;
}
