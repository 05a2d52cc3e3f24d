package w1;

/** Stand-in for Compose's boxed FontStyle under its R8 name: a is the value. */
public final class i {
    public final int a;

    public i(int value) {
        this.a = value;
    }
}
