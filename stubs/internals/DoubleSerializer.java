package internals;

/** Stand-in name for the serializer that q_2 hands on to. */
public class DoubleSerializer extends e5.q_2 {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
}
