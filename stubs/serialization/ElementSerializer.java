package serialization;

/** Stand-in name for kotlinx.serialization's JsonElementSerializer. */
public class ElementSerializer extends f5.j_2 {
    public static final ElementSerializer INSTANCE = new ElementSerializer();
}
