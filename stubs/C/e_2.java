package C;

/**
 * Stand-in for an R8 merge; its Compose members: L(int) and K(double) are Int.sp and Double.sp,
 * h(x, y) is Offset(x, y) (two packed floats); d and f hold built icons.
 */
public final class e_2 {
    public static W0.g_2 d;
    public static W0.g_2 f;

    private e_2() {
    }

    public static long L(int value) {
        return composecore.Graphics.sp(value);
    }

    public static long K(double value) {
        return composecore.Graphics.sp((float) value);
    }

    public static long h(float x, float y) {
        return composecore.Graphics.pack(x, y);
    }
}
