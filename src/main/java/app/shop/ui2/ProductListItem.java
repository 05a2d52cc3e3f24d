/*
 * Renders one entry of items, chosen by index, with the branch fixed by classId at construction.
 * Each branch unpacks the four arguments of b and builds a flag word from the caller's flags, then
 * either draws the entry or only calls P(). Drawing reads the element at the index, reuses or
 * creates a zero-argument click callback bound to viewModel and that element, and passes both to a
 * card composable. classId 0 expects BulletinEntry elements, shown by PriceFormat.BulletinItem
 * with a DispatchTask. Every other classId expects ShopProduct elements, shown by
 * ShopUiHelpers.ProductCard with a ProductSelectAction.
 */
package app.shop.ui2;

import app.checkin.MainViewModel;
import app.shop.compose.PriceFormat;
import app.shop.compose.ShopUiHelpers;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.ShopProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ProductListItem extends Lambda<Object> implements F4.g_2 {
    /**
     * Selects the branch. 0 shows bulletins; 1 to 4 give ProductSelectAction the tags 0 to 3; any
     * other value, 5 included, gives tag 4.
     */
    public final int classId;
    /**
     * Read only through get(index). Its elements must be the type that the classId branch casts
     * to, or a ClassCastException is thrown when that entry is drawn.
     */
    public final List items;
    public final MainViewModel viewModel;

    public ProductListItem(List list, MainViewModel mainViewModel, int i) {
        // Lambda is given arity 4 to match the four arguments that b takes.
        super(4);
        this.classId = i;
        this.items = list;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object b(Object obj, Comparable obj2, Object obj3, Object obj4) {
        // All six branches share one shape. They differ only in the cast of the first argument,
        // the element type, the integer keys given to U() and the object built as the click
        // callback.
        switch (this.classId) {
            case 0: {
                d0.c_2 lazyItemScope = (d0.c_2) obj;
                // obj2 carries the entry index as a Number; the same int goes both to d() and to
                // items.get.
                int iIntValue = ((Number) obj2).intValue();
                x0.o_2 composerImpl = (x0.o_2) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // The word starts from the caller's flags. It gains 4 or 2 from f(scope) only when
                // mask 6 is clear, then 32 or 16 from d(index) only when mask 48 is clear. For
                // example, caller flags 0 with both checks true give 4|32 = 36.
                int i = (iIntValue2 & 6) == 0 ? iIntValue2 | (composerImpl.f(lazyItemScope) ? 4 : 2) : iIntValue2;
                if ((iIntValue2 & 48) == 0) {
                    i |= composerImpl.d(iIntValue) ? 32 : 16;
                }
                // The entry is skipped only when the word masked by 147 equals 146 and B() is
                // true. For 36, 36 & 147 is 0, so it draws. Caller flags 128 with both checks
                // false give 128|2|16 = 146, which leaves the outcome to B().
                if ((i & 147) != 146 || !composerImpl.B()) {
                    // An index at or past items.size() throws IndexOutOfBoundsException here.
                    BulletinEntry item = (BulletinEntry) this.items.get(iIntValue);
                    composerImpl.U(343786489);
                    composerImpl.U(-681645597);
                    MainViewModel mainViewModel = this.viewModel;
                    // The non-short-circuit | makes both h() calls run every time. With ||, the
                    // second call would be dropped whenever the first returns true.
                    boolean zChangedInstance = composerImpl.h(mainViewModel) | composerImpl.h(item);
                    Object objRememberedValue = composerImpl.K();
                    // A new DispatchTask with tag 0 replaces the value from K() when either h()
                    // check is true or that value is the sentinel x0.l_2.a. Otherwise the earlier
                    // callback is kept, and only a newly built one is passed to e0.
                    if (zChangedInstance || objRememberedValue == x0.l_2.a) {
                        objRememberedValue = new DispatchTask(mainViewModel, 0, item);
                        composerImpl.e0(objRememberedValue);
                    }
                    Function0 function02 = (Function0) objRememberedValue;
                    // Each of the two U() calls above is matched by one p(false), here and after
                    // the card. Moving either call breaks that pairing.
                    composerImpl.p(false);
                    PriceFormat.BulletinItem(item, function02, composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    // This path calls only P() and never reads items, so the index is not checked
                    // against the list here.
                    composerImpl.P();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                e0.i lazyGridScope = (e0.i) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                x0.o_2 composerImpl2 = (x0.o_2) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                int i2 = (iIntValue4 & 6) == 0 ? iIntValue4 | (composerImpl2.f(lazyGridScope) ? 4 : 2) : iIntValue4;
                if ((iIntValue4 & 48) == 0) {
                    i2 |= composerImpl2.d(iIntValue3) ? 32 : 16;
                }
                if ((i2 & 147) != 146 || !composerImpl2.B()) {
                    // From this branch on, elements must be ShopProduct. The grid branches differ
                    // from each other only in their U() keys and the tag they pass.
                    ShopProduct item2 = (ShopProduct) this.items.get(iIntValue3);
                    composerImpl2.U(2106797508);
                    composerImpl2.U(1314888469);
                    MainViewModel mainViewModel2 = this.viewModel;
                    boolean zChangedInstance2 = composerImpl2.h(mainViewModel2) | composerImpl2.h(item2);
                    Object objRememberedValue2 = composerImpl2.K();
                    if (zChangedInstance2 || objRememberedValue2 == x0.l_2.a) {
                        // Tag 0, used for classId 1.
                        objRememberedValue2 = new ProductSelectAction(mainViewModel2, item2, 0);
                        composerImpl2.e0(objRememberedValue2);
                    }
                    Function0 function03 = (Function0) objRememberedValue2;
                    composerImpl2.p(false);
                    ShopUiHelpers.ProductCard(item2, function03, null, composerImpl2, 0);
                    composerImpl2.p(false);
                } else {
                    composerImpl2.P();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                e0.i lazyGridScope2 = (e0.i) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                x0.o_2 composerImpl3 = (x0.o_2) obj3;
                int iIntValue6 = ((Number) obj4).intValue();
                int i3 = (iIntValue6 & 6) == 0 ? iIntValue6 | (composerImpl3.f(lazyGridScope2) ? 4 : 2) : iIntValue6;
                if ((iIntValue6 & 48) == 0) {
                    i3 |= composerImpl3.d(iIntValue5) ? 32 : 16;
                }
                if ((i3 & 147) != 146 || !composerImpl3.B()) {
                    ShopProduct item3 = (ShopProduct) this.items.get(iIntValue5);
                    composerImpl3.U(2115216178);
                    composerImpl3.U(1315161781);
                    MainViewModel mainViewModel3 = this.viewModel;
                    boolean zChangedInstance3 = composerImpl3.h(mainViewModel3) | composerImpl3.h(item3);
                    Object objRememberedValue3 = composerImpl3.K();
                    if (zChangedInstance3 || objRememberedValue3 == x0.l_2.a) {
                        // Tag 1, used for classId 2.
                        objRememberedValue3 = new ProductSelectAction(mainViewModel3, item3, 1);
                        composerImpl3.e0(objRememberedValue3);
                    }
                    Function0 function04 = (Function0) objRememberedValue3;
                    composerImpl3.p(false);
                    ShopUiHelpers.ProductCard(item3, function04, null, composerImpl3, 0);
                    composerImpl3.p(false);
                } else {
                    composerImpl3.P();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                e0.i lazyGridScope3 = (e0.i) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                x0.o_2 composerImpl4 = (x0.o_2) obj3;
                int iIntValue8 = ((Number) obj4).intValue();
                int i4 = (iIntValue8 & 6) == 0 ? iIntValue8 | (composerImpl4.f(lazyGridScope3) ? 4 : 2) : iIntValue8;
                if ((iIntValue8 & 48) == 0) {
                    i4 |= composerImpl4.d(iIntValue7) ? 32 : 16;
                }
                if ((i4 & 147) != 146 || !composerImpl4.B()) {
                    ShopProduct item4 = (ShopProduct) this.items.get(iIntValue7);
                    composerImpl4.U(-534751164);
                    composerImpl4.U(675487800);
                    MainViewModel mainViewModel4 = this.viewModel;
                    boolean zChangedInstance4 = composerImpl4.h(mainViewModel4) | composerImpl4.h(item4);
                    Object objRememberedValue4 = composerImpl4.K();
                    if (zChangedInstance4 || objRememberedValue4 == x0.l_2.a) {
                        // Tag 2, used for classId 3.
                        objRememberedValue4 = new ProductSelectAction(mainViewModel4, item4, 2);
                        composerImpl4.e0(objRememberedValue4);
                    }
                    Function0 function05 = (Function0) objRememberedValue4;
                    composerImpl4.p(false);
                    ShopUiHelpers.ProductCard(item4, function05, null, composerImpl4, 0);
                    composerImpl4.p(false);
                } else {
                    composerImpl4.P();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                e0.i lazyGridScope4 = (e0.i) obj;
                int iIntValue9 = ((Number) obj2).intValue();
                x0.o_2 composerImpl5 = (x0.o_2) obj3;
                int iIntValue10 = ((Number) obj4).intValue();
                int i5 = (iIntValue10 & 6) == 0 ? iIntValue10 | (composerImpl5.f(lazyGridScope4) ? 4 : 2) : iIntValue10;
                if ((iIntValue10 & 48) == 0) {
                    i5 |= composerImpl5.d(iIntValue9) ? 32 : 16;
                }
                if ((i5 & 147) != 146 || !composerImpl5.B()) {
                    ShopProduct item5 = (ShopProduct) this.items.get(iIntValue9);
                    composerImpl5.U(-1358596639);
                    composerImpl5.U(94722811);
                    MainViewModel mainViewModel5 = this.viewModel;
                    boolean zChangedInstance5 = composerImpl5.h(mainViewModel5) | composerImpl5.h(item5);
                    Object objRememberedValue5 = composerImpl5.K();
                    if (zChangedInstance5 || objRememberedValue5 == x0.l_2.a) {
                        // Tag 3, used for classId 4.
                        objRememberedValue5 = new ProductSelectAction(mainViewModel5, item5, 3);
                        composerImpl5.e0(objRememberedValue5);
                    }
                    Function0 function06 = (Function0) objRememberedValue5;
                    composerImpl5.p(false);
                    ShopUiHelpers.ProductCard(item5, function06, null, composerImpl5, 0);
                    composerImpl5.p(false);
                } else {
                    composerImpl5.P();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for classId 5 and for any value outside 0 to 4, negatives included.
                e0.i lazyGridScope5 = (e0.i) obj;
                int iIntValue11 = ((Number) obj2).intValue();
                x0.o_2 composerImpl6 = (x0.o_2) obj3;
                int iIntValue12 = ((Number) obj4).intValue();
                int i6 = (iIntValue12 & 6) == 0 ? iIntValue12 | (composerImpl6.f(lazyGridScope5) ? 4 : 2) : iIntValue12;
                if ((iIntValue12 & 48) == 0) {
                    i6 |= composerImpl6.d(iIntValue11) ? 32 : 16;
                }
                if ((i6 & 147) != 146 || !composerImpl6.B()) {
                    ShopProduct item6 = (ShopProduct) this.items.get(iIntValue11);
                    composerImpl6.U(-435283686);
                    composerImpl6.U(-1815155457);
                    MainViewModel mainViewModel6 = this.viewModel;
                    boolean zChangedInstance6 = composerImpl6.h(mainViewModel6) | composerImpl6.h(item6);
                    Object objRememberedValue6 = composerImpl6.K();
                    if (zChangedInstance6 || objRememberedValue6 == x0.l_2.a) {
                        // Tag 4, shared by every classId that this default branch catches.
                        objRememberedValue6 = new ProductSelectAction(mainViewModel6, item6, 4);
                        composerImpl6.e0(objRememberedValue6);
                    }
                    Function0 function07 = (Function0) objRememberedValue6;
                    composerImpl6.p(false);
                    ShopUiHelpers.ProductCard(item6, function07, null, composerImpl6, 0);
                    composerImpl6.p(false);
                } else {
                    composerImpl6.P();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
