package Q0;

import composecore.Graphics;

/**
 * Stand-in for Compose's Color under its R8 name: the boxed value (new u_2(color), field a);
 * c(color, alpha) is copy(alpha); b Black, c White, f Transparent.
 */
public final class u_2 {
    public static final long b = Graphics.BLACK;
    public static final long c = Graphics.WHITE;
    public static final long f = Graphics.TRANSPARENT;

    public final long a;

    public u_2(long value) {
        this.a = value;
    }

    public static long c(long color, float alpha) {
        return Graphics.withAlpha(color, alpha);
    }
}
