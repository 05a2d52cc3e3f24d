package theme;

/** Corner radii (dp) of the screens; each is one of app.theme.AppDimens. */
public final class AddressHelper {
    private AddressHelper() {
    }

    public static final float cardCorner = app.theme.AppDimens.cardCorner;
    public static final float imageCorner = app.theme.AppDimens.imageCorner;
    public static final float pillCorner = app.theme.AppDimens.chipCorner;
}
