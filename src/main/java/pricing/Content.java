package pricing;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.shop.compose.Mod;
import app.shop.compose.Ui;
import app.theme.AppColors;
import composecore.Alignment;
import composecore.Arrangement;
import composecore.Graphics;

/** The search entry at the top of the home tab. */
public final class Content {
    private Content() {
    }

    /**
     * A search box that is a button: the query text, or the hint title when there is none, and
     * 搜索; a click calls onClick (which opens the search).
     */
    public static void PriceInput(String title, String text, AppUiState state, MainViewModel viewModel, Object onClick, Object composer,
            int changed) {
        boolean empty = text == null || text.isBlank();
        Ui.row(Mod.of().fillMaxWidth().background(AppColors.surface).padding(12, 8).get(), Ui.composer(composer), bar ->
                Ui.row(Mod.of().fillMaxWidth().height(38).border(1, AppColors.accent, 19).clip(19).clickable(onClick).padding(14, 0, 4, 0).get(),
                        Arrangement.spacedBy(8), Alignment.CENTER_VERTICALLY, bar, box -> {
                            Ui.text(empty ? title : text, Mod.of().weight(1).get(), empty ? AppColors.hintText : AppColors.textPrimary, 14, null, 1, box);
                            Ui.text("搜索", Mod.of().background(AppColors.accent, 15).padding(14, 5).get(), AppColors.onAccent, 13,
                                    Graphics.FontWeight.MEDIUM, 1, box);
                        }));
    }
}
