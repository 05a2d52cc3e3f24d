/*
 * Maps an integer id to one MainViewModel call, so a single class can back many zero-argument UI
 * callbacks. Several ids share a target: 0 to 14 trim extra accounts, 19, 24 and 26 refresh, 21
 * and 28 retry, 22 and 23 load banners, and 18 behaves like the default. The state-changing ids
 * update uiState with compareAndSet loops that copy the current AppUiState and change a single
 * field.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function0;

import app.checkin.AppUiState;
import app.checkin.BackAction;
import app.checkin.CollapseAction;
import app.checkin.FilterAction;
import app.checkin.MainViewModel;
import app.checkin.OpenProduct;
import app.checkin.RefreshAction;
import app.checkin.ReloadAction;
import app.checkin.RetryAction;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.pellezo.yijing.data.ShopProduct;

import s4.Unit;

/** Runs one view model action, picked by actionId. */
public final class ShopViewModelAction implements Function0 {
    public final int actionId;
    public final MainViewModel viewModel;

    public ShopViewModelAction(MainViewModel mainViewModel, int i) {
        this.actionId = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                // Ids 0 to 14 are interchangeable, and each one only calls trimExtraAccounts.
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 5:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 6:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 7:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 8:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 9:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 10:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 11:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 12:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 13:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            case 14:
                this.viewModel.trimExtraAccounts();
                return Unit.INSTANCE;
            // Acceptance is written to preferences first, then uiState is updated, and
            // onPrivacyAccepted runs last, once the new state is in place.
            case 15: {
                MainViewModel model = this.viewModel;
                model.repository.prefs.edit().putBoolean("privacy_accepted_v1", true).apply();
                // In copy$default the trailing masks choose which fields keep their current value:
                // a set bit keeps the field and a clear bit takes the argument. Here -2 clears
                // only bit 0, and 4095 sets the bits for the last 12 of the 44 fields, so only the
                // first field changes, to true.
                MutableStateFlow uiState;
                Object value;
                // Retry the state update until no concurrent change interferes.
                do {
                    uiState = model.uiState;
                } while (!uiState.compareAndSet(value = uiState.getValue(),
                        AppUiState.copy$default((AppUiState) value, true, 0, null, null, null, null, null, false, null, null, null,
                        null, null, false, null, null, false, null, null, false, null, null, null, null, false,
                        null, false, false, null, null, null, null, null, null, false, null, null, null, null,
                        false, false, null, null, null, -2, 4095)));
                model.onPrivacyAccepted();
                return Unit.INSTANCE;
            }
            // Masks -1 and 2047 keep every field except the 44th, whose bit is the only one left
            // clear, so that field becomes null. The leading false and every other argument have
            // no effect.
            case 16: {
                MutableStateFlow uiState = this.viewModel.uiState;
                Object value;
                // The empty body makes the loop repeat until compareAndSet succeeds against the
                // value it just read.
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        AppUiState.copy$default((AppUiState) value, false, 0, null, null, null, null, null, false, null, null, null,
                        null, null, false, null, null, false, null, null, false, null, null, null, null, false,
                        null, false, false, null, null, null, null, null, null, false, null, null, null, null,
                        false, false, null, null, null, -1, 2047))) {}
                return Unit.INSTANCE;
            }
            case 17: {
                MainViewModel model = this.viewModel;
                MutableStateFlow uiState = model.uiState;
                // The offer is read before the state changes, so the product opened below is the
                // one seen at the start. A null offer makes this id do nothing.
                ShopProduct product = ((AppUiState) uiState.getValue()).clipboardOffer;
                if (product != null) {
                    Object value;
                    // Uses the same masks as id 16, so only the last field is set to null before
                    // the product is opened.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            AppUiState.copy$default((AppUiState) value, false, 0, null, null, null, null, null, false, null, null,
                            null, null, null, false, null, null, false, null, null, false, null, null, null, null,
                            false, null, false, false, null, null, null, null, null, null, false, null, null, null,
                            null, false, false, null, null, null, -1, 2047))) {}
                    model.handleEvent(new OpenProduct(product));
                }
                return Unit.INSTANCE;
            }
            case 18:
                MainViewModel viewModel = this.viewModel;
                // Logged-in users get the "all" filter and everyone else gets CollapseAction; the
                // default branch repeats this logic.
                if (((AppUiState) viewModel.uiState.getValue()).isLoggedIn()) {
                    viewModel.handleEvent(new FilterAction("all"));
                } else {
                    viewModel.handleEvent(CollapseAction.INSTANCE);
                }
                return Unit.INSTANCE;
            case 19:
                this.viewModel.handleEvent(RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.viewModel.handleEvent(ReloadAction.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                // Each retry id builds a new RetryAction, unlike the shared INSTANCE objects used
                // for the other events.
                this.viewModel.handleEvent(new RetryAction());
                return Unit.INSTANCE;
            case 22:
                this.viewModel.loadBanners();
                return Unit.INSTANCE;
            case 23:
                this.viewModel.loadBanners();
                return Unit.INSTANCE;
            case 24:
                this.viewModel.handleEvent(RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                // Selects tab 1 directly instead of sending an event.
                this.viewModel.selectTab(1);
                return Unit.INSTANCE;
            case 26:
                this.viewModel.handleEvent(RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.viewModel.handleEvent(BackAction.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.viewModel.handleEvent(new RetryAction());
                return Unit.INSTANCE;
            // Reached for ids above 28 and for negative ids.
            default:
                MainViewModel viewModel2 = this.viewModel;
                if (((AppUiState) viewModel2.uiState.getValue()).isLoggedIn()) {
                    viewModel2.handleEvent(new FilterAction("all"));
                } else {
                    viewModel2.handleEvent(CollapseAction.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
