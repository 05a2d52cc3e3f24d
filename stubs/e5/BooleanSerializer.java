package e5;

/** Stand-in name for the serializer that f_2 hands on to. */
public class BooleanSerializer extends e5.f_2 {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
}
