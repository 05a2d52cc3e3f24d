package S0;

/**
 * Stand-in for Compose's DrawScope under its R8 name: e() size, Z(dp) toPx; a0 drawLine, M
 * drawRoundRect and g0 drawRect with their default masks. composecore.Graphics.DrawScope
 * implements it.
 */
public interface d_2 {
    default long e() {
        return ((composecore.Graphics.DrawScope) this).getSize();
    }

    default float Z(float dp) {
        return ((composecore.Graphics.DrawScope) this).toPx(dp);
    }

    static void a0(d_2 scope, long color, long start, long end, float strokeWidth, int cap, int defaults) {
        ((composecore.Graphics.DrawScope) scope).drawLine(color, start, end, strokeWidth, cap, defaults);
    }

    static void M(d_2 scope, long color, long topLeft, long size, long cornerRadius, Object style, int defaults) {
        ((composecore.Graphics.DrawScope) scope).drawRoundRect(color, topLeft, size, cornerRadius, style, defaults);
    }

    static void g0(d_2 scope, long color, long topLeft, Object style, int defaults) {
        ((composecore.Graphics.DrawScope) scope).drawRect(color, topLeft, style, defaults);
    }
}
