package runtime;

/** Stand-in for Compose's Updater under an invented name: set hands value to the node being built. */
public final class Updater {
    private Updater() {
    }

    public static void set(Object setter, Object value, Object composer) {
        composecore.NodeFactory.set(setter, value, composer);
    }
}
