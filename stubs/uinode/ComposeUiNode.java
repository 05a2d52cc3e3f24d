package uinode;

import composecore.NodeFactory;

/** Stand-in for Compose's ComposeUiNode.Companion under an invented name: the constructor and setters of i1.i. */
public final class ComposeUiNode {
    public static final NodeFactory Constructor = i1.i.b;
    public static final NodeFactory SetModifier = i1.i.c;
    public static final NodeFactory SetResolvedCompositionLocals = i1.i.d;
    public static final NodeFactory SetMeasurePolicy = i1.i.e;
    public static final NodeFactory SetCompositeKeyHash = i1.i.f;

    private ComposeUiNode() {
    }
}
