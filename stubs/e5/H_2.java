package e5;

/** Stand-in name for kotlinx.serialization's kotlinx.serialization.internal.LongSerializer. */
public class H_2 extends ForwardingSerializer {
    public static final H_2 a = new H_2();

    protected H_2() {
        super(kotlinx.serialization.internal.LongSerializer.INSTANCE);
    }
}
