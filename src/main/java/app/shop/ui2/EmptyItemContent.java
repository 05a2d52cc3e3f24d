/*
 * Draws a ShopUiHelpers.SkeletonPlaceholder for a list item, with h-style gating on the changed
 * flags. Three shared instances hold kinds 0, 1 and 2, and each branch of b runs the same body, so
 * all three draw the same placeholder.
 */
package app.shop.ui2;

import app.shop.compose.ShopUiHelpers;

public final class EmptyItemContent implements F4.g_2 {
	public static final EmptyItemContent placeholderFirst = new EmptyItemContent(0);
	public static final EmptyItemContent placeholderSecond = new EmptyItemContent(1);
	public static final EmptyItemContent placeholderThird = new EmptyItemContent(2);
    public final int kind;

    public EmptyItemContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object itemScopeArg, Comparable indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                e0.i itemScope = (e0.i) itemScopeArg;
				((Number) indexArg).intValue();
				x0.o_2 composer = (x0.o_2) composerArg;
				int changed = ((Number) changedArg).intValue();
				G4.k_2.e(itemScope, "$this$items");
				// Only (changed & 129) == 128 with composer.B() true takes the composer.P() path:
				// changed 128 gives 128, while 0 or 129 draw the placeholder.
				if ((changed & 129) != 128 || !composer.B()) {
					ShopUiHelpers.SkeletonPlaceholder(null, composer, 0);
					return s4.y_2.a;
				}
				composer.P();
				return s4.y_2.a;
            case 1:
                e0.i itemScope2 = (e0.i) itemScopeArg;
				((Number) indexArg).intValue();
				x0.o_2 composer2 = (x0.o_2) composerArg;
				int changed2 = ((Number) changedArg).intValue();
				G4.k_2.e(itemScope2, "$this$items");
				if ((changed2 & 129) != 128 || !composer2.B()) {
					ShopUiHelpers.SkeletonPlaceholder(null, composer2, 0);
					return s4.y_2.a;
				}
				composer2.P();
				return s4.y_2.a;
            // Any kind other than 0 and 1, including 2, lands here.
            default:
                e0.i itemScope3 = (e0.i) itemScopeArg;
				((Number) indexArg).intValue();
				x0.o_2 composer3 = (x0.o_2) composerArg;
				int changed3 = ((Number) changedArg).intValue();
				G4.k_2.e(itemScope3, "$this$items");
				if ((changed3 & 129) != 128 || !composer3.B()) {
					ShopUiHelpers.SkeletonPlaceholder(null, composer3, 0);
					return s4.y_2.a;
				}
				composer3.P();
				return s4.y_2.a;
        }
    }
}
