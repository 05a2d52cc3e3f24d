package app.shop.screens;

import app.shop.compose.Mod;
import app.shop.compose.Ui;
import app.theme.AppColors;
import app.theme.AppDimens;
import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Graphics;
import composecore.MeasurePolicy;
import composecore.Widgets;

/** The card frames of the screens: the plain card (a white rounded column) and the card with a titled header. */
public final class ShopLayouts {
    private ShopLayouts() {
    }

    /**
     * The card: a white column of the full width with rounded corners around content (a
     * Column-scope composable). Default mask bits: 0 modifier, 1 corner radius in dp (the card
     * corner).
     */
    public static void cardSurface(Object modifier, float corner, Object content, Object composer, int changed, int defaults) {
        Object base = (defaults & 1) != 0 ? null : modifier;
        float radius = (defaults & 2) != 0 || corner <= 0f ? AppDimens.cardCorner : corner;
        Widgets.Layout(Mod.of(base).fillMaxWidth().background(AppColors.surface, radius).get(),
                MeasurePolicy.column(Arrangement.TOP, Alignment.START), content, Ui.composer(composer));
    }

    /**
     * A card with a header: the title and, when onMore is given, "全部 ›" calling it; then content
     * (a Column-scope composable) below. Default mask bit 1: onMore (none).
     */
    public static void sectionCard(String title, Object onMore, Object content, Object composer, int changed, int defaults) {
        Composer c = Ui.composer(composer);
        Object more = (defaults & 2) != 0 ? null : onMore;
        cardSurface(null, 0f, Ui.scoped(card -> {
            Ui.row(Mod.of().fillMaxWidth().padding(14, 12, 14, 6).get(), Arrangement.SPACE_BETWEEN_ARRANGEMENT, Alignment.CENTER_VERTICALLY, card,
                    header -> {
                        Ui.text(title, null, AppColors.textPrimary, 15, Graphics.FontWeight.SEMI_BOLD, 1, header);
                        Ui.group(more != null ? 1 : 2, header, g -> {
                            if (more != null) {
                                Ui.text("全部 ›", Mod.of().clickable(more).padding(2).get(), AppColors.textSecondary, 12, null, 1, g);
                            }
                        });
                    });
            ((kotlin.jvm.functions.Function3) content).invoke(Widgets.SCOPE, card, 0);
        }), c, 0, 3);
    }
}
