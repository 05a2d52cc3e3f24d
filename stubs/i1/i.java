package i1;

import composecore.NodeFactory;

/** Stand-in for Compose's ComposeUiNode.Companion under its R8 name: b Constructor, c SetModifier, d SetResolvedCompositionLocals, e SetMeasurePolicy, f SetCompositeKeyHash. */
public final class i {
    public static final NodeFactory b = NodeFactory.CONSTRUCT;
    public static final NodeFactory c = NodeFactory.MODIFIER;
    public static final NodeFactory d = NodeFactory.LOCALS;
    public static final NodeFactory e = NodeFactory.POLICY;
    public static final NodeFactory f = NodeFactory.KEY_HASH;

    private i() {
    }
}
