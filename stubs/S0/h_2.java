package S0;

/** Stand-in for Compose's Stroke under its R8 name: new h_2(width, miter, cap, join, defaults) (composecore.Graphics.Stroke). */
public final class h_2 extends composecore.Graphics.Stroke {
    public h_2(float width, float miter, int cap, int join, int defaults) {
        super(width, miter, cap, join, defaults);
    }
}
