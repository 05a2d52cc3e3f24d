package platform;

/** The platform tag under the name BulletinCardContent3 gives it (app.shop.compose.ShopUiHelpers.PlatformBadge). */
public final class PlatformBadge {
    private PlatformBadge() {
    }

    public static void show(String platform, boolean filled, Object composer, int changed, int defaults) {
        app.shop.compose.ShopUiHelpers.PlatformBadge(platform, filled, composer, changed, defaults);
    }
}
