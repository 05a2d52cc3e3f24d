package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import java.util.List;

/**
 * The contentType lambda of items(list): index -> the content type of list[index], which the
 * screens leave at its default, null. kind tells apart the sites R8 merged.
 */
public final class ListIndexLambda implements Function1 {
    public final int kind;
    public final List items;

    public ListIndexLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        // items[index] goes to the default contentType, which returns null for every item.
        items.get(((Number) index).intValue());
        return null;
    }
}
