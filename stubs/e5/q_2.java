package e5;

/** Stand-in name for kotlinx.serialization's kotlinx.serialization.internal.DoubleSerializer. */
public class q_2 extends ForwardingSerializer {
    public static final q_2 a = new q_2();

    protected q_2() {
        super(kotlinx.serialization.internal.DoubleSerializer.INSTANCE);
    }
}
