package node;

import composecore.NodeFactory;

/** Stand-in for Compose's ComposeUiNode.Companion under an invented name: the constructor and setters of i1.i; LocalsHolder is the companion (i1.j_2.p0). */
public final class ComposeUiCompanion {
    public static final Object LocalsHolder = i1.j_2.p0;
    public static final NodeFactory constructor = i1.i.b;
    public static final NodeFactory setModifier = i1.i.c;
    public static final NodeFactory setResolvedCompositionLocals = i1.i.d;
    public static final NodeFactory setMeasurePolicy = i1.i.e;
    public static final NodeFactory setCompositeKeyHash = i1.i.f;

    private ComposeUiCompanion() {
    }
}
