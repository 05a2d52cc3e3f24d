/*
 * Renders one page of a horizontal pager. Page 0 shows the check-in card, and page n shows a
 * collection card for collections.get(n - 1). Any index above collections.size() therefore throws.
 * For a collection page, the stored action from composer.K is reused unless composer.f or
 * composer.h reports a change or K returns x0.l_2.a. In those cases a new CollectionAction is
 * built and stored with composer.e0.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.pellezo.yijing.data.CheckinState;
import com.pellezo.yijing.data.ShoppingCollection;
import app.util.AppUtils;

import java.util.List;

public final class PagerPageLambda implements F4.g_2 {
    public final CheckinState checkin;
    public final Function0 onCheckin;
    public final List collections;
    public final Function1 onCollectionClick;

    public PagerPageLambda(CheckinState checkin, Function0 onCheckin, List collections, Function1 onCollectionClick) {
        this.checkin = checkin;
        this.onCheckin = onCheckin;
        this.collections = collections;
        this.onCollectionClick = onCollectionClick;
    }

    @Override
    public final Object b(Object obj, Comparable obj2, Object obj3, Object obj4) {
        x0.o_2 composer;
        g0.y_2 scope = (g0.y_2) obj;
        int index = ((Number) obj2).intValue();
        composer = (x0.o_2) obj3;

        ((Number) obj4).intValue();
        G4.k_2.e(scope, "$this$HorizontalPager");

        if (index == 0) {
            // Each U call here is matched by a p(false) below, and in the collection branch they
            // nest two deep.
            composer.U(-92903766);
            AppUtils.renderCheckinCard(this.checkin, this.onCheckin, composer, 0);
            composer.p(false);
        } else {
            composer.U(-92799048);
            // Page 0 is the check-in card, so collections start at page 1
            ShoppingCollection item = (ShoppingCollection) this.collections.get(index - 1);
            composer.U(-280084756);
            Function1 interaction = this.onCollectionClick;
            // The non-short-circuit | makes both f and h run on every call, whatever the first one
            // returns.
            boolean dirty = composer.f(interaction) | composer.h(item);
            Object action = composer.K();

            // When it is rebuilt, the action is stored with e0 so later passes can find it through
            // K.
            if (dirty || action == x0.l_2.a) {
                action = new CollectionAction(interaction, item, 2);
                composer.e0(action);
            }

            composer.p(false);
            AppUtils.renderCollectionCard(item, (Function0) action, composer, 0);
            composer.p(false);
        }
        return s4.y_2.a;
    }
}
