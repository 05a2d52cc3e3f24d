/*
 * Fills a LazyGridScope with one item per entry of the captured list and shares the view model
 * with each item's content. Both kinds follow the same steps. They differ only in the constants
 * given to LambdaDispatcher, ListItemKeyLambda, ListIndexLambda and ProductListItem, so they build
 * different key, index and content lambdas over the same list.
 */
package app.shop.ui2;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import api.LambdaDispatcher;
import app.checkin.MainViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lists.ListItemKeyLambda;

public final class ProductGridAction implements Function1 {
    // Selects which of the merged grid builders this instance runs.
    public final int kind;
    public final List items;
    public final MainViewModel viewModel;

    public ProductGridAction(List list, MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.items = list;
        this.viewModel = mainViewModel;
    }

    // Adds one grid item per list entry to the LazyVerticalGrid.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyGridScope lazyGridScope = (LazyGridScope) obj;
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(17);
                List list = this.items;
                // The item count is read once here, while the key, index and content lambdas each
                // keep a reference to the list itself.
                int size = list.size();
                F0.c_2 itemContent = new F0.c_2(699646206, new ProductListItem(list, this.viewModel, 4), true);
                lazyGridScope.items(size, new ListItemKeyLambda(lambdaDispatcher, 8, list), null, new ListIndexLambda(10, list), itemContent);
                return Unit.INSTANCE;
            default:
                LazyGridScope lazyGridScope2 = (LazyGridScope) obj;
                LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(20);
                List list2 = this.items;
                int size2 = list2.size();
                F0.c_2 itemContent2 = new F0.c_2(699646206, new ProductListItem(list2, this.viewModel, 5), true);
                lazyGridScope2.items(size2, new ListItemKeyLambda(lambdaDispatcher2, 10, list2), null, new ListIndexLambda(12, list2), itemContent2);
                return Unit.INSTANCE;
        }
    }
}
