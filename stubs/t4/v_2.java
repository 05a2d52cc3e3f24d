package t4;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Stand-in name for kotlin.collections.EmptyList: the shared empty list, a. */
public final class v_2 extends AbstractList implements RandomAccess {
    /**
     * Unlike Kotlin's EmptyList, this stub is not Serializable.
     */
    public static final v_2 a = new v_2();

    private v_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
