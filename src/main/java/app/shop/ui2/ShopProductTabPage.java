/*
 * Draws one page of a pager: the entry of $titles at the page index is passed, with the product
 * title, c_2.c and g1.i.a, to r2.x.b.
 */
package app.shop.ui2;

import com.pellezo.yijing.data.ShopProduct;

import java.util.List;

public final class ShopProductTabPage implements F4.g_2 {
    public final List $titles;
    public final ShopProduct $product;

    public ShopProductTabPage(List list, ShopProduct shopProduct) {
        this.$titles = list;
        this.$product = shopProduct;
    }

    @Override
    public final Object b(Object pagerScopeArg, Comparable pageArg, Object composerArg, Object changedArg) {
        g0.y_2 pagerScope = (g0.y_2) pagerScopeArg;
        int page = ((Number) pageArg).intValue();
        x0.o_2 composer = (x0.o_2) composerArg;
        ((Number) changedArg).intValue();
        G4.k_2.e(pagerScope, "$this$HorizontalPager");
        // page must be a valid index into $titles, or List.get throws IndexOutOfBoundsException; a
        // non-String element fails the cast with ClassCastException.
        String model = (String) this.$titles.get(page);
        String title = this.$product.title;
        g1.K_2 contentScale = g1.i.a;
        r2.x.b(model, title, androidx.compose.foundation.layout.c_2.c, contentScale, composer, 1573248);
        return s4.y_2.a;
    }
}
