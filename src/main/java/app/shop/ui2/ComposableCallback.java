/*
 * Adapts one of five screen composables to a two-argument callback that takes a composer and
 * change flags. kind chooses the screen; the state, host, action and bits are captured at
 * construction.
 */
package app.shop.ui2;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.rebate.ui.AppScreens;
import app.shop.compose.PriceFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallback implements Function2 {

    /**
     * 0 price block, 1 wallet, 2 rebate management, 3 settings; any other value renders
     * PriceFormat.PriceTag.
     */
    public final int kind;

    public final AppUiState state;

    public final MainViewModel host;

    public final Function0 onAction;

    public final int changedBits;

    public ComposableCallback(AppUiState appUiState, MainViewModel mainViewModel, Function0 function0, int i2, int i3) {
        this.kind = i3;
        this.state = appUiState;
        this.host = mainViewModel;
        this.onAction = function0;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        x0.o_2 composer = (x0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Every branch sends the stored bits through x0.d_2.Y with bit 0 forced on, so
                // changedBits 6 arrives as 7.
                PriceFormat.PriceBlock(this.state, this.host, this.onAction, composer, x0.d_2.Y(this.changedBits | 1));
                break;
            case 1:
                AppScreens.WalletScreen(this.state, this.host, this.onAction, composer, x0.d_2.Y(this.changedBits | 1));
                break;
            case 2:
                AppScreens.RebateManagementScreen(this.state, this.host, this.onAction, composer, x0.d_2.Y(this.changedBits | 1));
                break;
            case 3:
                AppScreens.SettingsScreen(this.state, this.host, this.onAction, composer, x0.d_2.Y(this.changedBits | 1));
                break;
            default:
                PriceFormat.PriceTag(this.state, this.host, this.onAction, composer, x0.d_2.Y(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
