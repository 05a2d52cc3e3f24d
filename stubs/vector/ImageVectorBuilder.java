package vector;

/** Stand-in for Compose's ImageVector.Builder under an invented name: addPath(builder, nodes, fill), build() (composecore.Vectors.Builder). */
public final class ImageVectorBuilder extends composecore.Vectors.Builder {
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int defaults) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults);
    }

    /**
     * Passes only nodes and fill; Compose's addPath also takes stroke and alpha.
     */
    public static void addPath(ImageVectorBuilder builder, java.util.List<?> nodes, Object fill) {
        builder.addPath(nodes, fill);
    }
}
