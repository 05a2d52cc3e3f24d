/*
 * Gives screen-specific names to AppDimens radii; several names share one value.
 */
package app.theme;

/** Corner radii (dp) of the screens; each is one of AppDimens. */
public final class AppTints {
    private AppTints() {
    }

    public static final float cornerRadius = app.theme.AppDimens.cardCorner;
    /**
     * Same 12 dp as cornerRadius, since both copy cardCorner.
     */
    public static final float bgTint = app.theme.AppDimens.cardCorner;
    public static final float itemCorner = app.theme.AppDimens.itemCorner;
    public static final float startTint = app.theme.AppDimens.itemCorner;
    public static final float iconCorner = app.theme.AppDimens.itemCorner;
    /**
     * Copies imageCorner, 8 dp, not itemCorner.
     */
    public static final float endTint = app.theme.AppDimens.imageCorner;
    public static final float imageCorner = app.theme.AppDimens.imageCorner;
    public static final float chipCorner = app.theme.AppDimens.chipCorner;
    public static final float buttonCorner = app.theme.AppDimens.buttonCorner;
}
