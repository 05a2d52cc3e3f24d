/*
 * Sends OpenProduct for the stored product to the stored MainViewModel each time it is invoked.
 * All five branches make the same call, so the tag value never changes the result.
 */
package app.shop.ui2;

import app.checkin.MainViewModel;
import app.checkin.OpenProduct;
import com.pellezo.yijing.data.ShopProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductSelectAction implements Function0 {
    public final int tag;

    public final MainViewModel viewModel;
    public final ShopProduct product;
    public ProductSelectAction(MainViewModel mainViewModel, ShopProduct shopProduct, int tag) {
        this.tag = tag;
        this.viewModel = mainViewModel;
        this.product = shopProduct;
    }

    @Override
    public final Object invoke() {
        // Each case, including the default, builds a new OpenProduct from the same product object,
        // so repeated clicks send separate but equal events.
        switch (this.tag) {
            case 0:
                this.viewModel.handleEvent(new OpenProduct(this.product));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.handleEvent(new OpenProduct(this.product));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.handleEvent(new OpenProduct(this.product));
                return Unit.INSTANCE;
            case 3:
                this.viewModel.handleEvent(new OpenProduct(this.product));
                return Unit.INSTANCE;
            default:
                this.viewModel.handleEvent(new OpenProduct(this.product));
                return Unit.INSTANCE;
        }
    }
}
