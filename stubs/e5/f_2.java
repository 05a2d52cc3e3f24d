package e5;

/** Stand-in name for kotlinx.serialization's kotlinx.serialization.internal.BooleanSerializer. */
public class f_2 extends ForwardingSerializer {
    public static final f_2 a = new f_2();

    protected f_2() {
        super(kotlinx.serialization.internal.BooleanSerializer.INSTANCE);
    }
}
