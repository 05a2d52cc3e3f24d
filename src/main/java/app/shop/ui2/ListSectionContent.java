/*
 * Stores the arguments of a section composable and calls it again when invoked, chosen by tag.
 * Tags 0 and 1 both call ShopScreens.listSection with the title, count, item list and a per-item
 * callback. Tag 2, which only the second constructor sets, calls ShopLayouts.sectionCard instead.
 * Fields change role by constructor: under tag 2, items holds the click Function0 and count holds
 * the changed flags.
 */
package app.shop.ui2;

import app.shop.screens.ShopLayouts;
import app.shop.screens.ShopScreens;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ListSectionContent implements Function2 {
    public final int tag;

    public final Object items;
    public final Function content;
    public final String title;
    public final int flags;
    public final int count;
    public ListSectionContent(String title, int count, List items, Function1 onItemClick, int flags, int tag) {
        this.tag = tag;
        this.title = title;
        this.count = count;
        this.items = items;
        this.content = onItemClick;
        this.flags = flags;
    }

    public ListSectionContent(String title, Function0 onClick, Function3 content, int count, int flags) {
        this.tag = 2;
        this.title = title;
        this.items = onClick;
        this.content = content;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        x0.o_2 composer2 = (x0.o_2) composer;
        switch (this.tag) {
            case 0:
                // Before the call, flags has bit 0 set and is passed through x0.d_2.Y; for
                // example, 8 becomes 9.
                ShopScreens.listSection(this.title, this.count, (List) this.items, (Function1) this.content, composer2,
                        x0.d_2.Y(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ShopScreens.listSection(this.title, this.count, (List) this.items, (Function1) this.content, composer2,
                        x0.d_2.Y(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Here count, not flags, gets the bit-0 treatment, while flags is passed unchanged
                // as the final argument.
                ShopLayouts.sectionCard(this.title, (Function0) this.items, (Function3) this.content, composer2,
                        x0.d_2.Y(this.count | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
