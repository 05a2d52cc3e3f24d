package Q0;

/** Stand-in for Compose's TransformOrigin under its R8 name: b is Center (two packed floats). */
public final class U_2 {
    public static final long b = composecore.Graphics.pack(0.5f, 0.5f);

    private U_2() {
    }
}
