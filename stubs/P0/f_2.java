package P0;

/** Stand-in for Compose's Size under its R8 name: d(size) width, b(size) height of the packed value. */
public final class f_2 {
    private f_2() {
    }

    public static float d(long size) {
        return composecore.Graphics.first(size);
    }

    public static float b(long size) {
        return composecore.Graphics.second(size);
    }
}
