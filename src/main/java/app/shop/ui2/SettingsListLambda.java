/*
 * Function1 meant to be called once per index. invoke unboxes its argument as an int, calls
 * list.get at that index and returns null. The kind value selects one of thirteen numbered cases
 * or the default, but every branch runs the same two steps, so the outcome never depends on kind.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Per-index lookup for lazy lists: touches the item at the index and returns null.
 */
public final class SettingsListLambda extends Lambda implements Function1 {
    public final int kind;
    public final List list;

    /**
     * The parameter named size is stored as kind and is never used as a length. Values outside 0
     * to 12 fall to the default branch, which behaves identically.
     */
    public SettingsListLambda(int size, List list) {
        super(1);
        this.kind = size;
        this.list = list;
    }

    /**
     * A null argument throws NullPointerException on unboxing, and a non-Number argument throws
     * ClassCastException, both before the list is touched.
     */
    @Override
    public final Object invoke(Object obj) {
        int var2 = kind;
        switch (var2) {
            case 0: {
                int index = ((Number) obj).intValue();
                // The fetched element is discarded. Under the List contract, the call's only
                // effect is an IndexOutOfBoundsException for a bad index; for example, index 3 on
                // a three-element list throws.
                list.get(index);
                return null;
            }

            case 1: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 2: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 3: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 4: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 5: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 6: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 7: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 8: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 9: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 10: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 11: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            case 12: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }

            // The default branch matches the numbered cases, so adding a new kind needs no new
            // case unless its behaviour differs.
            default: {
                int index = ((Number) obj).intValue();
                list.get(index);
                return null;
            }
        }
    }
}
