package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.rebate.ui.ScreenParts;
import app.shop.compose.Ui;
import app.theme.AppColors;

import kotlin.Unit;

/**
 * The recent searches of the 快报 tab: as the list's content (a Function1 of the lazy list scope)
 * it adds one item per search; as an item (scope, index, composer, flags) it shows that search
 * as a chip, which puts it into the search box (query) and searches it again.
 */
public final class RecentSearchList implements Function1<Object, Object>, F4.g_2 {
    public final AppUiState state;
    public final MainViewModel viewModel;
    public final x0.U_2 query;

    public RecentSearchList(AppUiState state, MainViewModel viewModel, x0.U_2 query) {
        this.state = state;
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object invoke(Object listScope) {
        ((d0.h_2) listScope).d0(this.state.searchHistory.size(), null, null, new F0.c_2(-1518436905, this, true));
        return Unit.INSTANCE;
    }

    @Override
    public final Object b(Object itemScope, Comparable index, Object composer, Object flags) {
        String word = this.state.searchHistory.get(((Number) index).intValue());
        Ui.text(word, ScreenParts.chip(AppColors.chipBackground, new HubEventLambda(word, this.viewModel, this.query)), AppColors.textSecondary,
                12.5f, null, 1, Ui.composer(composer));
        return Unit.INSTANCE;
    }
}
