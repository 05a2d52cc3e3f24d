/*
 * Renders one chip per category index in a lazily built row. b receives the item scope, index,
 * composer and flags, takes the category at that index and draws its name as clickable text. A
 * chip counts as selected when the state's bulletinCategory equals the category id, and that
 * choice switches the font weight, text colour and background colour. The click callback is a
 * HubEventLambda over the view model, category and selection state. It is kept in the composer and
 * rebuilt only when composer.h(vm) or composer.f(category) returns true or the stored slot holds
 * x0.l_2.a.
 */
package app.shop.ui2;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import com.pellezo.yijing.data.BulletinCategory;
import common.TextUnits;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import theme.AppColors;
import theme.AppCorners;

import java.util.List;

/**
 * Lazy row item: one bulletin category chip, highlighted when it is the
 * selected category.
 */
public final class CategoryListItem extends Lambda<Object> implements F4.g_2 {
    public final List categories;
    public final AppUiState state;
    public final MainViewModel viewModel;
    public final x0.U_2 selection;

    public CategoryListItem(List categories, AppUiState appUiState, MainViewModel vm, x0.U_2 selection) {
        super(4);
        this.categories = categories;
        this.state = appUiState;
        this.viewModel = vm;
        this.selection = selection;
    }

    @Override
    public final Object b(Object obj, Comparable list, Object obj3, Object obj4) {
        d0.c_2 itemScope = (d0.c_2) obj;
        int index = ((Number) list).intValue();
        x0.o_2 composer = (x0.o_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // The scope check runs only when the bits under mask 6 are clear. In that case,
        // composer.f(itemScope) adds 4 when it returns true and 2 when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and equality with 146 needs the first
        // three set and 0x01 clear. Example: changed 128 with both checks false gives 128|2 = 130,
        // then 130|16 = 146, so the choice rests on composer.B().
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            // categories.get throws when the index lies outside the list.
            BulletinCategory category = (BulletinCategory) categories.get(index);
            composer.U(-1940172510);
            // Intrinsics.areEqual treats two nulls as equal, so a null bulletinCategory marks as
            // selected any category whose id is also null.
            boolean selected = Intrinsics.areEqual(state.bulletinCategory, category.id);
            long textSize = TextUnits.sp(12.5);
            w1.k_2 weight = selected ? w1.k_2.e : w1.k_2.c;
            long textColor = selected ? Q0.u_2.c : AppColors.textSecondary;
            J0.o_2 background = androidx.compose.foundation.a_2.b(I4.a_2.Y(J0.l_2.a, j0.e_2.a(AppCorners.chipRadius)),
                    selected ? AppColors.primary : AppColors.chipBackground, Q0.K_2.a_4);
            composer.U(-1032399620);
            MainViewModel vm = this.viewModel;
            // The single | evaluates both checks on every pass instead of stopping after the first
            // true one.
            boolean depsChanged = composer.h(vm) | composer.f(category);
            Object result = composer.K();
            if (depsChanged || result == x0.l_2.a) {
                result = new HubEventLambda(vm, category, selection, 0);
                composer.e0(result);
            }
            Function0 onSelect = (Function0) result;
            composer.p(false);
            J0.o_2 chipModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(background, false, null,
                    onSelect, 7), 13, 5);
            u0.H0_2.b(category.name, chipModifier, textColor, textSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                    0, 131024);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
