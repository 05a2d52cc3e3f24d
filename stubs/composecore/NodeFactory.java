package composecore;

import android.content.Context;

/**
 * ComposeUiNode.Companion's members in the Compose stand-in: Constructor (makes a NodeView) and the
 * setters Updater.set hands a value to (modifier, measure policy; the locals and the key hash are
 * kept by no node). One class answers to the constructor and setter names of the code (i1.n_2,
 * i1.h_2 and the node and uinode names).
 */
public final class NodeFactory implements i1.n_2, i1.h_2, node.ComposeSetter, node.ComposeNodeFactory, node.ComposeNodeSetter,
        uinode.ComposeNodeSetter {
    static final int CONSTRUCTOR = 0, SET_MODIFIER = 1, SET_POLICY = 2, SET_LOCALS = 3, SET_KEY_HASH = 4;

    public static final NodeFactory CONSTRUCT = new NodeFactory(CONSTRUCTOR);
    public static final NodeFactory MODIFIER = new NodeFactory(SET_MODIFIER);
    public static final NodeFactory POLICY = new NodeFactory(SET_POLICY);
    public static final NodeFactory LOCALS = new NodeFactory(SET_LOCALS);
    public static final NodeFactory KEY_HASH = new NodeFactory(SET_KEY_HASH);

    final int kind;

    private NodeFactory(int kind) {
        this.kind = kind;
    }

    NodeView create(Context context) {
        return new NodeView(context);
    }

    /** Updater.set(setter, value, composer). */
    public static void set(Object setter, Object value, Object composer) {
        ((Composer) composer).apply(setter, value);
    }

    /** The key-hash step of a node (A.n_2.y and its names): stores the hash in the slot and hands it to the node. */
    public static void setKeyHash(int hash, Object composer, int value, Object setter) {
        Composer c = (Composer) composer;
        c.updateRememberedValue(value);
        c.apply(setter, value);
    }

    /** Closes three groups in a row (l3.a_2.j and its names): end(first), end(second), end(third). */
    public static void endGroups(Object composer, boolean first, boolean second, boolean third) {
        Composer c = (Composer) composer;
        c.end(first);
        c.end(second);
        c.end(third);
    }
}
