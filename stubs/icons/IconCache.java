package icons;

/** Stand-in for an R8 icon holder under an invented name: cached holds a built icon. */
public final class IconCache {
    public static vector.ImageVector cached;

    private IconCache() {
    }
}
