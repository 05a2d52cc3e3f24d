/*
 * Runs one MainViewModel action per kind and returns Unit.INSTANCE. Kind 0 selects tab 0, and kind
 * 1 clears both histories. Kinds 2 and 3 send ResetAction or LogoutAction through handleEvent, and
 * any other kind reloads categories.
 */
package app.shop.ui2;

import app.checkin.LogoutAction;
import app.checkin.MainViewModel;
import app.checkin.ResetAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HubActionLambda
implements Function0 {
    public final MainViewModel hubViewModel;
    public final int kind;

    public HubActionLambda(MainViewModel mainViewModel, int kind) {
        this.kind = kind;
        this.hubViewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.hubViewModel.reloadCategories();
                return Unit.INSTANCE;
            }
            case 3: {
                this.hubViewModel.handleEvent(LogoutAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.hubViewModel.handleEvent(ResetAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                MainViewModel mainViewModel = this.hubViewModel;
                // Browsing history is cleared before search history.
                mainViewModel.clearBrowsingHistory();
                mainViewModel.clearSearchHistory();
                return Unit.INSTANCE;
            }
            // Kind 0 has no body and falls out of the switch to selectTab(0).
            case 0: 
        }
        this.hubViewModel.selectTab(0);
        return Unit.INSTANCE;
    }
}
