package app.json;

/** Stand-in name for kotlinx.serialization's JsonElementSerializer. */
public class JsonElementSerializer extends f5.j_2 {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
}
