package u4;

import java.util.ArrayList;

/** Stand-in name for kotlin.collections.builders.ListBuilder, made only by the app's own code. */
public final class b_2 extends ArrayList<Object> {
    public b_2(int capacity) {
        super(capacity);
    }
}
