package w1;

/** Stand-in for Compose's boxed FontSynthesis under its R8 name: a is the value. */
public final class j_2 {
    public final int a;

    public j_2(int value) {
        this.a = value;
    }
}
