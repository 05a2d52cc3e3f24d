package e5;

/** Stand-in name for kotlinx.serialization's kotlinx.serialization.internal.StringSerializer. */
public class Z_2 extends ForwardingSerializer {
    public static final Z_2 a = new Z_2();

    protected Z_2() {
        super(kotlinx.serialization.internal.StringSerializer.INSTANCE);
    }
}
