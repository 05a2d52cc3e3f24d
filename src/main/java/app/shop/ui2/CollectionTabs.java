/*
 * Renders one list item of a shopping screen in one of two layouts chosen by mode, as a
 * three-argument callback that receives an item scope, a composer and change flags. Mode 0 passes
 * the collections, after t4.n_2.L with 6, to AppUtils.renderBulletinPager. Any other mode picks
 * two collections with different ids and passes them to AppUtils.renderCollectionPair. In both
 * layouts the open and select callbacks are kept in the composer and rebuilt only when host or
 * tabNames is reported changed, so later invocations reuse them. The constructor only stores its
 * arguments; all work happens in invoke.
 */
package app.shop.ui2;

import app.checkin.MainViewModel;
import com.pellezo.yijing.data.ShoppingCollection;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionTabs implements Function3 {

    /**
     * Selects the layout in invoke: 0 for the pager, and every other value for the two-collection
     * pair.
     */
    public final int mode;

    /**
     * The pair layout casts every element it visits to ShoppingCollection and needs at least two
     * different ids among them.
     */
    public final List collections;

    public final MainViewModel host;

    /**
     * Passed with onSelect into the LazyRowLambda that becomes the select callback; when
     * composer.h reports this list changed, that callback is rebuilt.
     */
    public final List tabNames;

    public final x0.Y_2 onSelect;

    public CollectionTabs(List list, MainViewModel mainViewModel, List list2, x0.Y_2 selectState, int i2) {
        this.mode = i2;
        this.collections = list;
        this.host = mainViewModel;
        this.tabNames = list2;
        this.onSelect = selectState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int mode = this.mode;
        e0.i itemScope = (e0.i) scopeArg;
        x0.o_2 composer = (x0.o_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Worked check: changedFlags 18 gives 18 & 17 = 16, so the body is bypassed
                // through composer.P() only if composer.B() also returns true. Flags 17 or 0 give
                // 17 or 0, never 16, so they always render.
                if ((changedFlags & 17) != 16 || !composer.B()) {
                    List collections = t4.n_2.L(this.collections, 6);
                    composer.U(1314997840);
                    MainViewModel host = this.host;
                    boolean changed = composer.h(host);
                    Object rememberedValue = composer.K();
                    x0.O_2 empty = x0.l_2.a;
                    // The ViewModelAction is rebuilt only when composer.h reports host as changed
                    // or composer.K returns the x0.l_2.a marker. Otherwise the stored object is
                    // reused, and e0 stores any new one for the next pass.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ViewModelAction(host, 0);
                        composer.e0(rememberedValue);
                    }
                    Function1 openAction = (Function1) rememberedValue;
                    // Paired with the U call above; the same U/p(false) bracketing wraps the
                    // second remembered value.
                    composer.p(false);
                    composer.U(1315000699);
                    List tabNames = this.tabNames;
                    boolean changed2 = composer.h(tabNames);
                    Object rememberedValue2 = composer.K();
                    if (changed2 || rememberedValue2 == empty) {
                        // The pager uses LazyRowLambda kind 1 and ViewModelAction kind 0, while
                        // the pair layout uses kind 2 for both, so the two layouts wire different
                        // callbacks onto the same host and tabs.
                        rememberedValue2 = new LazyRowLambda(tabNames, this.onSelect, 1);
                        composer.e0(rememberedValue2);
                    }
                    Function1 selectAction = (Function1) rememberedValue2;
                    composer.p(false);
                    AppUtils.renderBulletinPager(collections, openAction, selectAction, composer, 0);
                } else {
                    composer.P();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changedFlags & 17) != 16 || !composer.B()) {
                    List collections = this.collections;
                    // Prefer a subsidy or best-seller collection, otherwise the first one
                    Iterator iterator = collections.iterator();
                    Object featured;
                    while (true) {
                        if (!iterator.hasNext()) {
                            featured = null;
                            break;
                        }
                        featured = iterator.next();
                        ShoppingCollection collection = (ShoppingCollection) featured;
                        // The scan stops at the first collection in list order whose title passes
                        // either O4.j_2.d1 check. If none passes, featured ends null and the
                        // fallback below applies.
                        if (O4.j_2.d1(collection.title, "补贴", false) || O4.j_2.d1(collection.title, "热销", false)) {
                            break;
                        }
                    }
                    ShoppingCollection primary = (ShoppingCollection) featured;
                    if (primary == null) {
                        // Throws IndexOutOfBoundsException on an empty list, so the pair layout
                        // needs at least one collection. With no title match, the first element
                        // becomes primary.
                        primary = (ShoppingCollection) collections.get(0);
                    }
                    // Second collection: a supermarket, group-buy or snack one, otherwise any other
                    Object match = null;
                    Iterator iterator2 = collections.iterator();
                    while (iterator2.hasNext()) {
                        Object candidate = iterator2.next();
                        ShoppingCollection collection = (ShoppingCollection) candidate;
                        // Ids are compared with null-safe equality, so every collection that
                        // shares primary's id is skipped, duplicates included, and primary is
                        // never paired with itself.
                        if (Intrinsics.areEqual(collection.id, primary.id)) {
                            continue;
                        }
                        String title = collection.title;
                        if (O4.j_2.d1(title, "猫超", false) || O4.j_2.d1(title, "拍多", false)
                                || O4.j_2.d1(title, "零食", false)) {
                            match = candidate;
                            break;
                        }
                    }
                    ShoppingCollection secondary = (ShoppingCollection) match;
                    if (secondary == null) {
                        // The fallback takes the first collection in list order whose id differs
                        // from primary's. Example: for [A, B] with no title matches, A is primary
                        // and B is secondary. [A] alone, or a list whose ids are all equal, throws
                        // NoSuchElementException.
                        Iterator iterator3 = collections.iterator();
                        do {
                            if (!iterator3.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            secondary = (ShoppingCollection) iterator3.next();
                        } while (Intrinsics.areEqual(secondary.id, primary.id));
                    }
                    composer.U(1314978096);
                    MainViewModel host2 = this.host;
                    boolean changed3 = composer.h(host2);
                    Object rememberedValue3 = composer.K();
                    x0.O_2 empty2 = x0.l_2.a;
                    if (changed3 || rememberedValue3 == empty2) {
                        rememberedValue3 = new ViewModelAction(host2, 2);
                        composer.e0(rememberedValue3);
                    }
                    Function1 openAction2 = (Function1) rememberedValue3;
                    composer.p(false);
                    composer.U(1314980987);
                    List tabNames2 = this.tabNames;
                    boolean changed4 = composer.h(tabNames2);
                    Object rememberedValue4 = composer.K();
                    if (changed4 || rememberedValue4 == empty2) {
                        rememberedValue4 = new LazyRowLambda(tabNames2, this.onSelect, 2);
                        composer.e0(rememberedValue4);
                    }
                    Function1 selectAction2 = (Function1) rememberedValue4;
                    composer.p(false);
                    AppUtils.renderCollectionPair(primary, secondary, openAction2, selectAction2, composer, 0);
                } else {
                    composer.P();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
