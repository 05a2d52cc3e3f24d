package i1;

/** Stand-in for Compose's ComposeUiNode under its R8 name: p0 is its companion, only checked for null. */
public final class j_2 {
    public static final Object p0 = composecore.NodeFactory.CONSTRUCT;

    private j_2() {
    }
}
