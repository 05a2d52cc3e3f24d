/*
 * Binds a string to one of two view-model actions. Kind 0 builds a ShopChannelLoader for the
 * string and passes it to R4.x.r. Any other kind filters by the string when a user is logged in
 * and otherwise sends CollapseAction.
 */
package app.shop.ui2;

import app.checkin.AppUiState;
import app.checkin.CollapseAction;
import app.checkin.FilterAction;
import app.checkin.MainViewModel;
import app.checkin.ShopChannelLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchKeyAction implements Function0 {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    public final String s;
    public final MainViewModel viewModel;

    public SearchKeyAction(MainViewModel mainViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.s = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                String str = this.s;
                R4.x.r(androidx.lifecycle.N_2.i(mainViewModel), null, null, new ShopChannelLoader(mainViewModel, str, null), 3);
                return Unit.INSTANCE;
            default:
                MainViewModel mainViewModel2 = this.viewModel;
                // Login state is read from the current uiState on each invocation, so the same
                // instance can take different branches over time; the captured string is used only
                // on the logged-in path.
                if (((AppUiState) mainViewModel2.uiState.getValue()).isLoggedIn()) {
                    mainViewModel2.handleEvent(new FilterAction(this.s));
                } else {
                    mainViewModel2.handleEvent(CollapseAction.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
