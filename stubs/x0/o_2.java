package x0;

/**
 * Stand-in for Compose's Composer under its R8 name: O is inserting, P the compound key hash, and
 * each method forwards to the readable member. The one Composer is composecore.Composer, which
 * extends this class.
 */
public abstract class o_2 extends runtime.Composer {
    public boolean O;
    public int P;

    /** end: false closes a replace group, true a node. */
    public final void p(boolean node) {
        end(node);
    }

    public final Object K() {
        return rememberedValue();
    }

    public final void P() {
        skipToGroupEnd();
    }

    public final void U(int key) {
        startReplaceGroup(key);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final void e0(Object value) {
        updateRememberedValue(value);
    }

    public final boolean B() {
        return getSkipping();
    }

    public final e0_2 m() {
        return (e0_2) currentCompositionLocalMap();
    }

    public final void Y() {
        startReusableNode();
    }

    public final void l(Object factory) {
        createNode(factory);
    }

    public final void h0() {
        useNode();
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }
}
