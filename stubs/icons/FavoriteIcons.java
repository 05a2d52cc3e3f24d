package icons;

/** Stand-in for the library's favourite-border icon under an invented name (a stand-in ring, composecore.Vectors.standardIcon). */
public final class FavoriteIcons {
    private FavoriteIcons() {
    }

    public static composecore.Vectors.ImageVector getFavoriteBorderIcon() {
        return composecore.Vectors.standardIcon(2);
    }
}
