package W0;

/** Stand-in for Compose's PathNode.MoveTo under its R8 name. */
public final class o_2 extends composecore.Vectors.PathNode {
    public o_2(float x, float y) {
        super('M', x, y);
    }
}
