/*
 * Defers a product selection: invoking it calls selectProduct on the captured view model with the
 * captured product.
 */
package app.shop.ui2;

import app.checkin.MainViewModel;
import com.pellezo.yijing.data.ShopProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductCartAction implements Function0 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final ShopProduct product;
    public final MainViewModel viewModel;

    public ProductCartAction(MainViewModel mainViewModel, ShopProduct shopProduct, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.product = shopProduct;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same selectProduct call with the same captured values, so every
        // kind value, including ones other than 0, behaves identically.
        switch (this.kind) {
            case 0:
                this.viewModel.selectProduct(this.product);
                return Unit.INSTANCE;
            default:
                this.viewModel.selectProduct(this.product);
                return Unit.INSTANCE;
        }
    }
}
