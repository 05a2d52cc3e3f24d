/*
 * Bundles several product-card callbacks into one Function0, with kind choosing the behaviour.
 * Some kinds open the product through the view model. The others start a share-link job, or send a
 * CollapseAction instead when nobody is logged in. The view model, Android context and product are
 * captured at construction and read on each invocation, so the login check reflects the UI state
 * at click time.
 */
package app.shop.ui2;

import android.content.Context;
import app.checkin.AppUiState;
import app.checkin.CollapseAction;
import app.checkin.MainViewModel;
import app.checkin.ShareLinkJob;
import com.pellezo.yijing.data.ShopProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductAddToCartAction implements Function0 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final ShopProduct product;
    public final MainViewModel viewModel;
    public final Context context;

    public ProductAddToCartAction(MainViewModel mainViewModel, Context context, ShopProduct shopProduct, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.context = context;
        this.product = shopProduct;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 run identical code, and kinds 1, 3 and every other value all call
        // openProduct, so callers only need to know which of these two groups a kind falls into.
        switch (this.kind) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                Context context = this.context;
                ShopProduct shopProduct = this.product;
                // The login flag is read from the current uiState value on each call; when it is
                // false, no ShareLinkJob is created and CollapseAction is sent instead.
                if (((AppUiState) mainViewModel.uiState.getValue()).isLoggedIn()) {
                    R4.x.r(androidx.lifecycle.N_2.i(mainViewModel), null, null, new ShareLinkJob(shopProduct, mainViewModel, context, null), 3);
                } else {
                    mainViewModel.handleEvent(CollapseAction.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                MainViewModel mainViewModel2 = this.viewModel;
                Context context2 = this.context;
                ShopProduct shopProduct2 = this.product;
                // Opening the product needs the captured Context as well as the product.
                mainViewModel2.openProduct(context2, shopProduct2);
                return Unit.INSTANCE;
            case 2:
                MainViewModel mainViewModel3 = this.viewModel;
                Context context3 = this.context;
                ShopProduct shopProduct3 = this.product;
                if (((AppUiState) mainViewModel3.uiState.getValue()).isLoggedIn()) {
                    R4.x.r(androidx.lifecycle.N_2.i(mainViewModel3), null, null, new ShareLinkJob(shopProduct3, mainViewModel3, context3, null), 3);
                } else {
                    mainViewModel3.handleEvent(CollapseAction.INSTANCE);
                }
                return Unit.INSTANCE;
            case 3:
                MainViewModel mainViewModel4 = this.viewModel;
                Context context4 = this.context;
                ShopProduct shopProduct4 = this.product;
                mainViewModel4.openProduct(context4, shopProduct4);
                return Unit.INSTANCE;
            default:
                MainViewModel mainViewModel5 = this.viewModel;
                Context context5 = this.context;
                ShopProduct shopProduct5 = this.product;
                mainViewModel5.openProduct(context5, shopProduct5);
                return Unit.INSTANCE;
        }
    }
}
