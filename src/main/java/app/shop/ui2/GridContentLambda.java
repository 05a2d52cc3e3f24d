/*
 * Builds the sections of a vertical grid screen from the captured ui state and lists. Each section
 * is added with e0.g_2.c0, so the order of calls here is the order they are added. Two sections
 * are always added first, optional ones follow depending on the bulletins and items lists, and the
 * tail depends on the home loading and error state.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import api.LambdaDispatcher;
import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import items.ListKeyLambda;
import app.shop.ui.TabPageContent;

import java.util.List;

public final class GridContentLambda implements Function1 {
    public final AppUiState header;
    public final List items;
    public final List banners;
    public final List footers;
    public final MainViewModel actions;
    public final Context context;
    public final List cards;
    public final x0.Y_2 state;
    public final x0.U_2 listState;

    public GridContentLambda(AppUiState header, List items, List banners, List footers, MainViewModel actions, Context context, List cards, x0.Y_2 state, x0.U_2 listState) {
        this.header = header;
        this.items = items;
        this.banners = banners;
        this.footers = footers;
        this.actions = actions;
        this.context = context;
        this.cards = cards;
        this.state = state;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        e0.g_2 grid = (e0.g_2) obj;
        G4.k_2.e(grid, "$this$LazyVerticalGrid");

        e0.g_2.c0(grid, new LambdaDispatcher(13), new F0.c_2(234069530, new CheckinSectionContent(this.header, this.footers, this.actions, this.context, 2), true));

        e0.g_2.c0(grid, new LambdaDispatcher(14), new F0.c_2(1421660099, new ShopSectionPanel(this.actions, 0), true));

        // The bulletins section is added only when header.bulletins has at least one entry.
        if (!this.header.bulletins.isEmpty()) {
            e0.g_2.c0(grid, new LambdaDispatcher(6), new F0.c_2(254822431, new StateSectionContent(this.header, this.actions, 2), true));
        }

        // With two or more items, the kind-1 CollectionTabs section is added. With exactly one,
        // only the kind-0 section from the next test is added, and with none, neither is.
        if (this.items.size() >= 2) {
            e0.g_2.c0(grid, new LambdaDispatcher(7), new F0.c_2(-109638520, new CollectionTabs(this.items, this.actions, this.cards, this.state, 1), true));
        }

        if (!this.items.isEmpty()) {
            e0.g_2.c0(grid, new LambdaDispatcher(8), new F0.c_2(2009412455, new CollectionTabs(this.items, this.actions, this.cards, this.state, 0), true));
        }

        e0.g_2.c0(grid, new LambdaDispatcher(9), new F0.c_2(-754256222, new TabPageContent(this.actions, this.listState, 1), true));

        // The tail is picked in order. While home is loading with no products yet, e0.g_2.e0 gets
        // 4 and the empty slot. Otherwise an error with no products adds the error section, and
        // otherwise one entry per banner is added. Loaded products win over loading or error,
        // since both tests need homeProducts to be empty.
        if (this.header.homeLoading && this.header.homeProducts.isEmpty()) {
            e0.g_2.e0(grid, 4, EmptyStateSlots.listEmptySlot);
        } else if (this.header.homeError != null && this.header.homeProducts.isEmpty()) {
            e0.g_2.c0(grid, new LambdaDispatcher(10), new F0.c_2(-1310363779, new StateSectionContent(this.header, this.actions, 1), true));
        } else {
            List gridItems = this.banners;
            // Entries come from banners, not items. Its size is the count passed to d0, and the
            // same list is captured by the key, index and content callbacks.
            grid.d0(gridItems.size(), new ListKeyLambda(new LambdaDispatcher(11), 5, gridItems), null, new ListIndexLambda(5, gridItems), new F0.c_2(699646206, new ProductListItem(gridItems, this.actions, 2), true));
        }
        return s4.y_2.a;
    }
}
