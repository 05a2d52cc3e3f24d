package F0;

/** Stand-in for Compose's rememberComposableLambda under its R8 name: b(key, block, composer). */
public final class h_2 {
    private h_2() {
    }

    public static c_2 b(int key, Object block, Object composer) {
        return new c_2(key, block, true);
    }
}
