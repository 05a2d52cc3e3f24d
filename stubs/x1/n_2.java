package x1;

/** Stand-in for Compose's async typeface result holder under its R8 name: b is the result, chained to the one before. */
public final class n_2 {
    public final Object b;
    public final n_2 previous;

    public n_2(Object result, n_2 previous) {
        this.b = result;
        this.previous = previous;
    }
}
