package e5;

/** Stand-in name for kotlinx.serialization's kotlinx.serialization.internal.IntSerializer. */
public class B_2 extends ForwardingSerializer {
    public static final B_2 a = new B_2();

    protected B_2() {
        super(kotlinx.serialization.internal.IntSerializer.INSTANCE);
    }
}
