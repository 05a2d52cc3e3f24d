package e5;

/** Stand-in name for the serializer that B_2 hands on to. */
public class IntSerializer extends e5.B_2 {
    public static final IntSerializer INSTANCE = new IntSerializer();
}
