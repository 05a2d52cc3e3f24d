package internal;

/** Stand-in name for the serializer that H_2 hands on to. */
public class LongSerializer extends e5.H_2 {
    public static final LongSerializer INSTANCE = new LongSerializer();
}
