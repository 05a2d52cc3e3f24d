package serializers;

import kotlinx.serialization.KSerializer;

/** Stand-in name for kotlinx.serialization's ArrayListSerializer. */
public class ArrayListSerializer extends e5.c_2 {
    public ArrayListSerializer(KSerializer element) {
        super(element);
    }
}
