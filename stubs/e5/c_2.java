package e5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

/** Stand-in name for kotlinx.serialization's ArrayListSerializer. */
public class c_2 extends ForwardingSerializer {
    public c_2(KSerializer element) {
        super(new ArrayListSerializer(element));
    }
}
