package app.shop.theme;

/** Corner radii (dp) of the screens; each is one of app.theme.AppDimens. */
public final class AppDimens {
    private AppDimens() {
    }

    public static final float smallCorner = app.theme.AppDimens.smallCorner;
}
