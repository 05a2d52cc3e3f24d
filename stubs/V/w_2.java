package V;

/** Stand-in for Compose's EnterTransition under its R8 name: a(other) = plus. Transitions snap. */
public final class w_2 {
    public w_2(F_2 data) {
    }

    public w_2 a(w_2 other) {
        return this;
    }
}
