package serializers;

import kotlinx.serialization.KSerializer;

/** Stand-in name for kotlinx.serialization's ArrayListSerializer. */
public class ListSerializer extends e5.c_2 {
    public ListSerializer(KSerializer element) {
        super(element);
    }
}
