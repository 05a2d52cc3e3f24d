/*
 * Renders one state-dependent grid item of the home, chosen by kind when the grid calls invoke
 * with its scope, composer and change flags. Kind 1 shows the home error text over a 重新加载 button.
 * Any other kind draws the bulletin carousel: a tapped bulletin becomes an OpenBulletin event, and
 * 更多 selects tab 1.
 */
package app.shop.ui2;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.checkin.OpenBulletin;
import app.shop.compose.Mod;
import app.shop.compose.ShopUiHelpers;
import app.shop.compose.Ui;
import app.shop.ui.ShopViewModelAction;
import app.theme.AppColors;
import app.util.AppUtils;
import com.pellezo.yijing.data.BulletinEntry;
import composecore.Alignment;
import composecore.Arrangement;

/**
 * Grid items of the home that depend on the state: kind 1 the load error with 重新加载 (the home
 * feed again), kind 2 the bulletin carousel (a bulletin opens its page, 更多 the 快报 tab).
 */
public final class StateSectionContent implements functions.Function3 {
    /**
     * Read on every invoke, so the item shows whatever state it was built with.
     */
    public final AppUiState state;
    public final MainViewModel viewModel;
    public final int kind;

    public StateSectionContent(AppUiState state, MainViewModel viewModel, int kind) {
        this.state = state;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Only 1 picks the error card; every other value, not just 2, falls to the carousel.
        if (kind == 1) {
            Ui.column(Mod.of().fillMaxWidth().background(AppColors.surface, 12).padding(20, 28).get(), Arrangement.spacedBy(12),
                    Alignment.CENTER_HORIZONTALLY, Ui.composer(composer), column -> {
                        Ui.styledText(state.homeError, null, AppColors.textSecondary, 14, null, 3, null, 3, column);
                        // The button hands the view model a ShopViewModelAction of kind 23 rather
                        // than calling it directly.
                        ShopUiHelpers.primaryButton("重新加载", new ShopViewModelAction(viewModel, 23), Mod.of().width(132).get(), true, false, column, 0,
                                24);
                    });
        } else {
            AppUtils.renderBulletinCarousel(state.bulletins,
                    Ui.callback(entry -> viewModel.handleEvent(new OpenBulletin((BulletinEntry) entry))),
                    Ui.action(() -> viewModel.selectTab(1)), composer, 0);
        }
        // Function3 must return a value, so both branches end with Unit.
        return kotlin.Unit.INSTANCE;
    }
}
