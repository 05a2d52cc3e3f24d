package w1;

/** Stand-in for Compose's TypefaceResult.Immutable under its R8 name: a is the typeface. */
public final class s_2 {
    public final Object a;

    public s_2(Object value) {
        this.a = value;
    }
}
