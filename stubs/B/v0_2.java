package B;

import composecore.Vectors;

/**
 * Stand-in for Compose's PathBuilder under its R8 name: a is nodes; m moveTo, k lineTo, l
 * lineToRelative, i horizontalLineTo, j horizontalLineToRelative, r verticalLineTo, s
 * verticalLineToRelative, f curveTo, g curveToRelative, n reflectiveCurveTo, o
 * reflectiveCurveToRelative, d close (composecore.Vectors.PathBuilder).
 */
public final class v0_2 extends Vectors.PathBuilder {
    public final java.util.ArrayList<Vectors.PathNode> a = nodes;

    public v0_2(int defaults) {
    }

    public Vectors.PathBuilder m(float x, float y) {
        return moveTo(x, y);
    }

    public Vectors.PathBuilder k(float x, float y) {
        return lineTo(x, y);
    }

    public Vectors.PathBuilder l(float dx, float dy) {
        return lineToRelative(dx, dy);
    }

    public Vectors.PathBuilder i(float x) {
        return horizontalLineTo(x);
    }

    public Vectors.PathBuilder j(float dx) {
        return horizontalLineToRelative(dx);
    }

    public Vectors.PathBuilder r(float y) {
        return verticalLineTo(y);
    }

    public Vectors.PathBuilder s(float dy) {
        return verticalLineToRelative(dy);
    }

    public Vectors.PathBuilder f(float x1, float y1, float x2, float y2, float x3, float y3) {
        return curveTo(x1, y1, x2, y2, x3, y3);
    }

    public Vectors.PathBuilder g(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public Vectors.PathBuilder n(float x2, float y2, float x3, float y3) {
        return reflectiveCurveTo(x2, y2, x3, y3);
    }

    public Vectors.PathBuilder o(float dx2, float dy2, float dx3, float dy3) {
        return reflectiveCurveToRelative(dx2, dy2, dx3, dy3);
    }

    public Vectors.PathBuilder d() {
        return close();
    }
}
