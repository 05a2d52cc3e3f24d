/*
 * One-argument callback whose behaviour, and the meaning of source and extra, depend on kind. The
 * caller must pass the types each case casts to, or a ClassCastException follows. Every case
 * returns Unit.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function1;

import G4.Intrinsics;

import Q0.M_2;

import app.checkin.MainViewModel;

import app.shop.ui2.ListIndexLambda;
import app.shop.ui2.ProductItemRow;
import app.shop.ui2.ProductKeySelector;

import com.pellezo.yijing.data.ShoppingCollection;

import java.util.List;

import k0.W_2;

import s4.Unit;

import x0.L0_2;
import x0.U_2;

public final class ComposeCallback implements Function1 {
    public final int kind;
    public final Object source;
    public final Object extra;

    public ComposeCallback(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Writes the source number into f and g and the extra number into r. For example, a
            // source of 0.9 and an extra of 45 give f=0.9, g=0.9 and r=45.
            case 0:
                M_2 layer = (M_2) obj;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                L0_2 state = (L0_2) source;
                layer.f(((Number) state.getValue()).floatValue());
                layer.g(((Number) state.getValue()).floatValue());
                layer.r(((Number) ((L0_2) extra).getValue()).floatValue());
                return Unit.INSTANCE;
            case 1:
                d0.h_2 scope = (d0.h_2) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
                // The row is built from t4.n_2.L applied to the items with 8. That one list
                // supplies the count, keys, index lambda and item content, so they stay in step.
                List list = t4.n_2.L(((ShoppingCollection) source).items, 8);
                scope.d0(list.size(), new G1.b_2(new ProductKeySelector((ShoppingCollection) source, 1), 6, list), new ListIndexLambda(6, list), new F0.c_2(-632812321, new ProductItemRow((Function1) extra, 1, list), true));
                return Unit.INSTANCE;
            case 2:
                // Searches with whatever text extra holds at the moment the keyboard action fires.
                Intrinsics.checkNotNullParameter((W_2) obj, "$this$KeyboardActions");
                ((MainViewModel) source).search((String) ((U_2) extra).getValue());
                return Unit.INSTANCE;
            case 3:
                // The throwable is not used; only the extra callback is removed from source's c.
                Throwable cause = (Throwable) obj;
                ((S4.d_2) source).c.removeCallbacks((E.h_2) extra);
                return Unit.INSTANCE;
            default:
                // Covers kind 4 and above: hands extra's b to source.d and ignores the throwable.
                Throwable error = (Throwable) obj;
                Object result = ((Z4.b_2) extra).b;
                ((Z4.c_2) source).d(result);
                return Unit.INSTANCE;
        }
    }
}
