package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import java.util.List;

/** The collection chips row of the 严选专题 card under another name: the one class is LazyRowLambda (its kind 3). */
public final class ItemListContent implements Function1 {
    private final LazyRowLambda rows;

    public ItemListContent(List items, x0.Y_2 selection, int kind) {
        this.rows = new LazyRowLambda(items, selection, kind);
    }

    @Override
    public Object invoke(Object scope) {
        return rows.invoke(scope);
    }
}
