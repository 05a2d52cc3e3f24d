/*
 * A callback with four behaviors picked by kind. Kinds 0 and 3 fill a lazy row with one entry per
 * list element, and kinds 1 and 2 take a ShoppingCollection and pass its position in items to
 * scrollState.j. The same items list serves both as row content and as the lookup for positions.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import com.pellezo.yijing.data.ShoppingCollection;

import java.util.List;

public final class LazyRowLambda implements Function1 {
    public final int kind;
    public final List items;
    public final x0.Y_2 scrollState;

    public LazyRowLambda(List items, x0.Y_2 scrollState, int kind) {
        this.kind = kind;
        this.items = items;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                d0.h_2 rowScope = (d0.h_2) obj;
                G4.k_2.e(rowScope, "$this$LazyRow");
                rowScope.d0(this.items.size(), null, new ListIndexLambda(3, this.items), new F0.c_2(-1091073711, new CollectionListContent(this.items, this.scrollState, 0), true));
                return s4.y_2.a;
            }
            case 1: {
                ShoppingCollection col = (ShoppingCollection) obj;
                G4.k_2.e(col, "col");
                // indexOf returns the first position whose element equals col.id, so with
                // duplicates the earliest one wins.
                int idx = this.items.indexOf(col.id);
                // indexOf gives -1 for an absent id, which the test idx >= 0 skips.
                if (idx >= 0) this.scrollState.j(idx);
                return s4.y_2.a;
            }
            case 2: {
                ShoppingCollection col = (ShoppingCollection) obj;
                G4.k_2.e(col, "col");
                int idx = this.items.indexOf(col.id);
                if (idx >= 0) this.scrollState.j(idx);
                return s4.y_2.a;
            }
            default: {
                d0.h_2 rowScope = (d0.h_2) obj;
                G4.k_2.e(rowScope, "$this$LazyRow");
                // This branch differs from kind 0 only in the ListIndexLambda kind (7 instead of
                // 3) and the CollectionListContent kind (1 instead of 0).
                rowScope.d0(this.items.size(), null, new ListIndexLambda(7, this.items), new F0.c_2(-1091073711, new CollectionListContent(this.items, this.scrollState, 1), true));
                return s4.y_2.a;
            }
        }
    }
}
