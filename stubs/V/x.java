package V;

/** Stand-in for Compose's ExitTransition under its R8 name: a(other) = plus. Transitions snap. */
public final class x {
    public x(F_2 data) {
    }

    public x a(x other) {
        return this;
    }
}
