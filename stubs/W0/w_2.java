package W0;

/** Stand-in for Compose's PathNode.RelativeMoveTo under its R8 name. */
public final class w_2 extends composecore.Vectors.PathNode {
    public w_2(float dx, float dy) {
        super('m', dx, dy);
    }
}
