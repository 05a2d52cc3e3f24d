package internal;

/** Stand-in name for the serializer that Z_2 hands on to. */
public class StringSerializer extends e5.Z_2 {
    public static final StringSerializer INSTANCE = new StringSerializer();
}
