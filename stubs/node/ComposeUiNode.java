package node;

import composecore.NodeFactory;

/** Stand-in for Compose's ComposeUiNode.Companion under an invented name: the constructor and setters of i1.i, under two names each. */
public final class ComposeUiNode {
    public static final NodeFactory constructor = i1.i.b;
    public static final NodeFactory factory = i1.i.b;
    public static final NodeFactory setModifier = i1.i.c;
    public static final NodeFactory setCompositionLocalMap = i1.i.d;
    public static final NodeFactory setLocalMap = i1.i.d;
    public static final NodeFactory setMeasurePolicy = i1.i.e;
    public static final NodeFactory setCompositeKeyHash = i1.i.f;
    public static final NodeFactory setKeyHash = i1.i.f;

    private ComposeUiNode() {
    }
}
