package f5;

import e5.ForwardingSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/** Stand-in name for kotlinx.serialization's JsonElementSerializer. */
public class j_2 extends ForwardingSerializer {
    public static final j_2 a = new j_2();

    protected j_2() {
        super(JsonElementSerializer.INSTANCE);
    }
}
