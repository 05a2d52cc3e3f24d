/*
 * Maps a fixed index, set when the callback is built, to one call on MainViewModel each time
 * invoke runs. Most indexes select a tab, clear a history or dispatch a fixed action. Several
 * first read the current AppUiState and dispatch CollapseAction when isLoggedIn() is false. Three
 * indexes start a job built with the view model, and index 1 rewrites uiState through a
 * compare-and-set loop. Any unlisted value falls through to clearing the browsing history, and
 * every path returns s4.y_2.a.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import app.checkin.AppUiState;
import app.checkin.CancelApplication;
import app.checkin.CollapseAction;
import app.checkin.CouponEntry;
import app.checkin.DismissAction;
import app.checkin.ExpandAction;
import app.checkin.FilterAction;
import app.checkin.LogoutHandler;
import app.checkin.MainViewModel;
import app.checkin.RebateUnbindJob;
import app.checkin.RefreshAction;
import app.checkin.ReloadAction;
import app.checkin.ResetAction;
import app.checkin.ToggleAction;

// Click callback that forwards one of several view-model actions, selected by {@code which}.
public final class ShopActionCallback implements Function0 {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own case; every other value runs the
     * default.
     */
    public final int which;
    /**
     * Target of all actions. The login state is read from its uiState when invoke runs, not when
     * the callback is built.
     */
    public final MainViewModel viewModel;

    /**
     * The parameter order (view model, index) differs from the field order, and the index is not
     * range-checked.
     */
    public ShopActionCallback(MainViewModel mainViewModel, int i) {
        which = i;
        viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        // Several indexes behave the same way: 0 and 22 select tab 1, 8 and 9 select tab 2, 4 and
        // 19 dispatch RefreshAction, and 6, 25 and 28 dispatch DismissAction.
        switch (this.which) {
            case 0:
                this.viewModel.selectTab(1);
                return s4.y_2.a;
            case 1:
                {
                    kotlinx.coroutines.flow.MutableStateFlow state = this.viewModel.uiState;
                    // The loop body is empty because all the work happens in the condition. Each
                    // retry reads a fresh value and rebuilds the copy from it, so changes made by
                    // another writer to fields outside this copy's fixed arguments are kept.
                    Object value;
                    // Retry until the updated copy replaces the current state atomically.
                    while (!state.compareAndSet(value = state.getValue(),
                            AppUiState.copy$default((AppUiState) value, false, 0, null, null, null, null, null, false, null, null, null,
                            null, null, false, null, null, false, null, null, false, null, null, null, null, false,
                            null, false, false, null, null, null, null, null, null, false, null, null, null, null,
                            false, false, null, null, null, -1, 3583))) {}
                    return s4.y_2.a;
                }
            case 2:
                this.viewModel.selectTab(0);
                return s4.y_2.a;
            case 3:
                this.viewModel.clearSearchHistory();
                return s4.y_2.a;
            case 4:
                this.viewModel.dispatch(RefreshAction.INSTANCE);
                return s4.y_2.a;
            case 5:
                this.viewModel.dispatch(ReloadAction.INSTANCE);
                return s4.y_2.a;
            case 6:
                this.viewModel.dispatch(DismissAction.INSTANCE);
                return s4.y_2.a;
            case 7:
                {
                    MainViewModel model = this.viewModel;
                    // The state is read at click time: when logged in, ExpandAction is dispatched,
                    // otherwise CollapseAction. Indexes 17 and 24 do exactly the same.
                    if (((AppUiState) model.uiState.getValue()).isLoggedIn()) {
                        model.dispatch(ExpandAction.INSTANCE);
                    } else {
                        model.dispatch(CollapseAction.INSTANCE);
                    }
                    return s4.y_2.a;
                }
            case 8:
                this.viewModel.selectTab(2);
                return s4.y_2.a;
            case 9:
                this.viewModel.selectTab(2);
                return s4.y_2.a;
            case 10:
                {
                    MainViewModel model = this.viewModel;
                    // Indexes 10, 11 and 13 differ only in the job object built here
                    // (LogoutHandler, RebateUnbindJob or CancelApplication), each given the model
                    // and null.
                    R4.x.r(androidx.lifecycle.N_2.i(model), null, null, new LogoutHandler(model, null), 3);
                    return s4.y_2.a;
                }
            case 11:
                {
                    MainViewModel model = this.viewModel;
                    R4.x.r(androidx.lifecycle.N_2.i(model), null, null, new RebateUnbindJob(model, null), 3);
                    return s4.y_2.a;
                }
            case 12:
                // This is a direct view-model call, not a dispatched action.
                this.viewModel.loadWalletAuthority();
                return s4.y_2.a;
            case 13:
                {
                    MainViewModel model = this.viewModel;
                    R4.x.r(androidx.lifecycle.N_2.i(model), null, null, new CancelApplication(model, null), 3);
                    return s4.y_2.a;
                }
            case 14:
                this.viewModel.dispatch(ToggleAction.INSTANCE);
                return s4.y_2.a;
            case 15:
                {
                    MainViewModel model = this.viewModel;
                    // When logged in, ToggleAction is dispatched, otherwise CollapseAction.
                    // Indexes 16, 23 and 27 repeat this exactly.
                    if (((AppUiState) model.uiState.getValue()).isLoggedIn()) {
                        model.dispatch(ToggleAction.INSTANCE);
                    } else {
                        model.dispatch(CollapseAction.INSTANCE);
                    }
                    return s4.y_2.a;
                }
            case 16:
                {
                    MainViewModel model = this.viewModel;
                    if (((AppUiState) model.uiState.getValue()).isLoggedIn()) {
                        model.dispatch(ToggleAction.INSTANCE);
                    } else {
                        model.dispatch(CollapseAction.INSTANCE);
                    }
                    return s4.y_2.a;
                }
            case 17:
                {
                    MainViewModel model = this.viewModel;
                    if (((AppUiState) model.uiState.getValue()).isLoggedIn()) {
                        model.dispatch(ExpandAction.INSTANCE);
                    } else {
                        model.dispatch(CollapseAction.INSTANCE);
                    }
                    return s4.y_2.a;
                }
            case 18:
                {
                    MainViewModel model = this.viewModel;
                    if (((AppUiState) model.uiState.getValue()).isLoggedIn()) {
                        // When logged in, a new FilterAction keyed "all" is dispatched; otherwise
                        // CollapseAction is dispatched, as in the other login-gated cases.
                        model.dispatch(new FilterAction("all"));
                    } else {
                        model.dispatch(CollapseAction.INSTANCE);
                    }
                    return s4.y_2.a;
                }
            case 19:
                this.viewModel.dispatch(RefreshAction.INSTANCE);
                return s4.y_2.a;
            case 20:
                // Builds a CouponEntry with the key "coupons" and a fixed display string; index 21
                // does the same with the key "budget".
                this.viewModel.dispatch(new CouponEntry("coupons", "\u9886\u5238\u4e2d\u5fc3"));
                return s4.y_2.a;
            case 21:
                this.viewModel.dispatch(new CouponEntry("budget", "9.9 \u5305\u90ae"));
                return s4.y_2.a;
            case 22:
                this.viewModel.selectTab(1);
                return s4.y_2.a;
            case 23:
                {
                    MainViewModel model = this.viewModel;
                    if (((AppUiState) model.uiState.getValue()).isLoggedIn()) {
                        model.dispatch(ToggleAction.INSTANCE);
                    } else {
                        model.dispatch(CollapseAction.INSTANCE);
                    }
                    return s4.y_2.a;
                }
            case 24:
                {
                    MainViewModel model = this.viewModel;
                    if (((AppUiState) model.uiState.getValue()).isLoggedIn()) {
                        model.dispatch(ExpandAction.INSTANCE);
                    } else {
                        model.dispatch(CollapseAction.INSTANCE);
                    }
                    return s4.y_2.a;
                }
            case 25:
                this.viewModel.dispatch(DismissAction.INSTANCE);
                return s4.y_2.a;
            case 26:
                // ResetAction is dispatched only from this index.
                this.viewModel.dispatch(ResetAction.INSTANCE);
                return s4.y_2.a;
            case 27:
                {
                    MainViewModel model = this.viewModel;
                    if (((AppUiState) model.uiState.getValue()).isLoggedIn()) {
                        model.dispatch(ToggleAction.INSTANCE);
                    } else {
                        model.dispatch(CollapseAction.INSTANCE);
                    }
                    return s4.y_2.a;
                }
            case 28:
                this.viewModel.dispatch(DismissAction.INSTANCE);
                return s4.y_2.a;
            default:
                // Reached for any index outside 0 to 28, so a mistyped index clears the browsing
                // history instead of failing.
                this.viewModel.clearBrowsingHistory();
                return s4.y_2.a;
        }
    }
}
