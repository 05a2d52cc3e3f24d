package W0;

/** Stand-in for Compose's PathNode.RelativeArcTo under its R8 name. */
public final class s_2 extends composecore.Vectors.PathNode {
    public s_2(float rx, float ry, float theta, boolean largeArc, boolean sweep, float dx, float dy) {
        super('a', rx, ry, theta, largeArc ? 1f : 0f, sweep ? 1f : 0f, dx, dy);
    }
}
