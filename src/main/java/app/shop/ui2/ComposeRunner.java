/*
 * Adapts one of four composable calls to the two-argument h(composer, flags) entry: kind selects
 * the target, content is cast to that target's parameter type, and changedFlags with bit 0 set is
 * passed through x0.d_2.Y. Kind 0 renders ShopUiHelpers.SkeletonPlaceholder, 1
 * AppScreens.AboutScreen, 2 AppScreens.RebateOrderCard, and every other value AppTheme.AppTheme.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import app.rebate.ui.AppScreens;
import app.shop.compose.ShopUiHelpers;
import app.theme.AppTheme;
import com.pellezo.yijing.data.RebateOrder;

public final class ComposeRunner
        implements F4.e_2 {

    public final int kind;
    public final Object content;
    public final int changedFlags;

    /**
     * Parameters come in the order changedFlags, kind, content, unlike the field order; swapping
     * the two ints still compiles but selects another branch.
     */
    public ComposeRunner(int changedFlags, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object composer, Object flags) {
        switch (kind) {
            case 0:
                {

                    x0.o_2 composer1 = (x0.o_2) composer;
                    ((Integer) flags).getClass();
                    // Bit 0 is set before Y: changedFlags 6 becomes 7, while 7 stays 7.
                    int j = x0.d_2.Y(changedFlags | 1);
                    ShopUiHelpers.SkeletonPlaceholder(
                            (J0.o_2) content,
                            composer1,
                            j
                    );
                    return s4.y_2.a;
                }
            case 1:
                {

                    x0.o_2 composer1 = (x0.o_2) composer;
                    ((Integer) flags).intValue();
                    int j = x0.d_2.Y(changedFlags | 1);
                    AppScreens.AboutScreen(
                            (Function0) content,
                            composer1,
                            j
                    );
                    return s4.y_2.a;
                }
            case 2:
                {

                    x0.o_2 composer1 = (x0.o_2) composer;
                    ((Integer) flags).intValue();
                    int j = x0.d_2.Y(changedFlags | 1);
                    AppScreens.RebateOrderCard(
                            (RebateOrder) content,
                            composer1,
                            j
                    );
                    return s4.y_2.a;
                }
            default:
                {

                    x0.o_2 composer1 = (x0.o_2) composer;
                    ((Integer) flags).getClass();
                    int j = x0.d_2.Y(changedFlags | 1);
                    AppTheme.AppTheme(
                            (F0.c_2) content,
                            composer1,
                            j
                    );
                    return s4.y_2.a;
                }
        }
    }
}
