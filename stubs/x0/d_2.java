package x0;

/** Stand-in for Compose's Updater and updateChangedFlags under their R8 name: U(setter, value, composer) = Updater.set, Y(flags) = updateChangedFlags. */
public final class d_2 {
    private d_2() {
    }

    public static void U(Object setter, Object value, Object composer) {
        composecore.NodeFactory.set(setter, value, composer);
    }

    /** The flags as they are: skipping is off, so no flag is read. */
    public static int Y(int flags) {
        return flags;
    }
}
