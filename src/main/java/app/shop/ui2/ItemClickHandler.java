/*
 * Turns a one-argument callback into a MainViewModel update, chosen by tag. Tags 0 and 2 send
 * OpenProduct for a ShopProduct, and tag 1 sends OpenBulletin for a BulletinEntry. Tag 3 and every
 * other tag take a Boolean, save it to repository.prefs under a fixed key and then publish it in
 * uiState. Each cast expects the type its tag implies, so a wrong type throws ClassCastException
 * before anything is sent or saved.
 */
package app.shop.ui2;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.checkin.OpenBulletin;
import app.checkin.OpenProduct;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.ShopProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements Function1 {
    public final int tag;

    public final MainViewModel viewModel;
    public ItemClickHandler(MainViewModel mainViewModel, int tag) {
        this.tag = tag;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0: {
                ShopProduct shopProduct = (ShopProduct) obj;
                // A null argument is rejected here, before any event is built.
                Intrinsics.checkNotNullParameter(shopProduct, "it");
                this.viewModel.handleEvent(new OpenProduct(shopProduct));
                return Unit.INSTANCE;
            }
            case 1: {
                BulletinEntry bulletinEntry = (BulletinEntry) obj;
                Intrinsics.checkNotNullParameter(bulletinEntry, "it");
                this.viewModel.handleEvent(new OpenBulletin(bulletinEntry));
                return Unit.INSTANCE;
            }
            case 2: {
                ShopProduct shopProduct2 = (ShopProduct) obj;
                Intrinsics.checkNotNullParameter(shopProduct2, "it");
                this.viewModel.handleEvent(new OpenProduct(shopProduct2));
                return Unit.INSTANCE;
            }
            case 3: {
                boolean enabled = ((Boolean) obj).booleanValue();
                MainViewModel mainViewModel = this.viewModel;
                // apply() updates the preferences in memory right away and writes to disk in the
                // background. The saved value therefore exists before uiState changes.
                mainViewModel.repository.prefs.edit().putBoolean("auto_clipboard_v1", enabled).apply();
                // Retry until the new flag is published without losing a concurrent update.
                kotlinx.coroutines.flow.MutableStateFlow uiState;
                Object current;
                AppUiState appUiState;
                do {
                    uiState = mainViewModel.uiState;
                    current = uiState.getValue();
                    appUiState = (AppUiState) current;
                } while (!uiState.compareAndSet(current, AppUiState.copy$default(appUiState, false, 0, null, null, null, null,
                        null, false, null, null, null, null, null, false, null, null, false, null, null, false, null, null,
                        null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null,
                        null, enabled, false, null, null, null, -1, 3967)));
                return Unit.INSTANCE;
            }
            default: {
                boolean enabled2 = ((Boolean) obj).booleanValue();
                MainViewModel mainViewModel2 = this.viewModel;
                // This follows the same save-then-publish order as tag 3, using its own preference
                // key and writing enabled2 into a different field of the copy.
                mainViewModel2.repository.prefs.edit().putBoolean("personalization_v1", enabled2).apply();
                // Retry until the new flag is published without losing a concurrent update.
                kotlinx.coroutines.flow.MutableStateFlow uiState2;
                Object current2;
                AppUiState appUiState2;
                do {
                    uiState2 = mainViewModel2.uiState;
                    current2 = uiState2.getValue();
                    appUiState2 = (AppUiState) current2;
                } while (!uiState2.compareAndSet(current2, AppUiState.copy$default(appUiState2, false, 0, null, null, null, null,
                        null, false, null, null, null, null, null, false, null, null, false, null, null, false, null, null,
                        null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null,
                        null, false, enabled2, null, null, null, -1, 3839)));
                return Unit.INSTANCE;
            }
        }
    }
}
