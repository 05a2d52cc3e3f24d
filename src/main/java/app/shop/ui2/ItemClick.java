package app.shop.ui2;

import kotlin.jvm.functions.Function0;

/** A click on item index of a chip or tab row: makes it the selected one (kind 0 the labels, 1 the collection chips). */
public final class ItemClick implements Function0 {
    public final int index;
    public final x0.Y_2 selection;
    public final int kind;

    public ItemClick(int index, x0.Y_2 selection, int kind) {
        this.index = index;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        selection.j(index);
        return kotlin.Unit.INSTANCE;
    }
}
