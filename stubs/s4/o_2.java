package s4;

/** Stand-in name for kotlin.Triple, made only by the app's own code: a, b and c are its values. */
public final class o_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public o_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
