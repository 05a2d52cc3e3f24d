package V;

/** Stand-in for Compose's EnterExitTransitionKt under its R8 name: a() = fadeIn(). */
public final class r_2 {
    private r_2() {
    }

    public static w_2 a() {
        return new w_2(null);
    }
}
