package app.shop.ui;

import app.shop.compose.Mod;
import app.shop.compose.Ui;
import app.theme.AppColors;
import composecore.Graphics;

/** Composable lambdas of the shell built once: the selected tab's indicator and the two buttons' labels of the update dialog. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** A short accent bar under the selected tab (AnimatedVisibility's content). */
    public static final F0.c_2 indicatorContent = new F0.c_2(-1290385637,
            Ui.scoped(c -> Ui.spacer(Mod.of().size(16, 3).background(AppColors.accent, 2).get(), c)), false);

    /** The dismiss button's label. */
    public static final F0.c_2 dismissButtonContent = new F0.c_2(1474226811,
            Ui.scoped(c -> Ui.text("稍后再说", AppColors.textSecondary, 14, c)), false);

    /** The update button's label. */
    public static final F0.c_2 updateButtonContent = new F0.c_2(-1925410196,
            Ui.scoped(c -> Ui.text("立即更新", null, AppColors.accent, 14, Graphics.FontWeight.SEMI_BOLD, 1, c)), false);
}
