package W0;

/** Stand-in for Compose's ImageVector.Builder under its R8 name: a(builder, nodes, fill) = addPath, b() = build (composecore.Vectors.Builder). */
public final class e_2 extends composecore.Vectors.Builder {
    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int defaults) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults);
    }

    public static void a(e_2 builder, java.util.List<?> nodes, Object fill) {
        builder.addPath(nodes, fill);
    }

    public composecore.Vectors.ImageVector b() {
        return build();
    }
}
