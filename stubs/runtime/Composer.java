package runtime;

/**
 * Stand-in for Compose's Composer under its invented name: the readable members, the fields
 * inserting and compoundKeyHash, and the extra names the code uses (startNode, end, endGroup,
 * currentLocalMap, ...). The one Composer is composecore.Composer, the last class of this chain
 * (runtime.Composer <- x0.o_2 <- composecore.Composer); it keeps the fields up to date.
 */
public abstract class Composer {
    public boolean inserting;
    public int compoundKeyHash;

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract boolean changed(Object value);

    public abstract boolean changedInstance(Object value);

    public abstract void startReplaceGroup(int key);

    /** Closes a group; node true closes a node group. */
    public abstract void end(boolean node);

    public abstract void startReusableNode();

    public abstract void createNode(Object factory);

    public abstract void useNode();

    public abstract void skipToGroupEnd();

    public abstract boolean getSkipping();

    public abstract CompositionLocalMap currentCompositionLocalMap();

    public abstract Object consume(Object local);

    public final void startNode() {
        startReusableNode();
    }

    public final void startReplaceableGroup(int key) {
        startReplaceGroup(key);
    }

    public final void endGroup(boolean node) {
        end(node);
    }

    public final CompositionLocalMap currentCompositionLocalScope() {
        return currentCompositionLocalMap();
    }

    public final CompositionLocalMap currentLocalMap() {
        return currentCompositionLocalMap();
    }

    public final boolean isSkipping() {
        return getSkipping();
    }
}
