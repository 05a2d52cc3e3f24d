package s4;

/** Stand-in name for kotlin.Pair, made only by the app's own code: a and b are its values. */
public final class i {
    public final Object a;
    public final Object b;

    public i(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
