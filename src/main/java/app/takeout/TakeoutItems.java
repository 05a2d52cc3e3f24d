/*
 * Draws one takeout deal as a clickable row and passes Offset packing on to PriceFormat. The row
 * runs inside a replace group opened with KEY_ROW and closed at the end. Its colour comes from the
 * item's platform, and its mark is the first character of the short title, or of the title when
 * the short title is blank. A badge, a subtitle and the action label appear only when they are not
 * blank, and the label falls back to 领取.
 */
package app.takeout;

import app.shop.compose.Mod;
import app.shop.compose.PriceFormat;
import app.shop.compose.Ui;
import app.theme.AppColors;
import app.theme.AppDimens;

import com.pellezo.yijing.data.TakeoutHubItem;

import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Graphics;
import composecore.Modifier;

import kotlin.jvm.functions.Function0;

/** A takeout deal as a row of the takeout page, and Offset(x, y), which the canvas icons take from here. */
public final class TakeoutItems {
    /**
     * Group key for startReplaceGroup; every start must be matched by the c.end call at the bottom
     * of TakeoutItemRow.
     */
    private static final int KEY_ROW = 0x5D02;

    private TakeoutItems() {
    }

    /** Offset(x, y). */
    public static long offset(float x, float y) {
        return PriceFormat.offset(x, y);
    }

    /**
     * Null, empty and whitespace-only text all count as blank: "  " trims to "" and is treated
     * like null.
     */
    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** One takeout deal: a platform mark, the title with its badge, the subtitle, and the action; a click calls onClick. */
    public static void TakeoutItemRow(TakeoutHubItem item, Function0 onClick, runtime.Composer composer, int flags) {
        Composer c = Ui.composer(composer);
        c.startReplaceGroup(KEY_ROW);
        long platformColor = PriceFormat.platformColor(item.platform);
        // Example: shortTitle "  " is blank, so name falls back to title. If both are blank, name
        // stays blank.
        String name = !isBlank(item.shortTitle) ? item.shortTitle : item.title;
        // With no usable name, the mark is empty rather than failing on substring. Otherwise it is
        // the first UTF-16 char.
        String mark = isBlank(name) ? "" : name.substring(0, 1);
        Ui.row(Mod.of().fillMaxWidth().clickable(onClick).padding(0, 12).get(), Arrangement.spacedBy(12), Alignment.CENTER_VERTICALLY, c, r -> {
            // The disc is the platform colour at 12% alpha, and the mark text is the same colour
            // at full strength.
            Ui.box(Mod.of().size(40).background(Graphics.withAlpha(platformColor, 0.12f), AppDimens.itemCorner).get(), Alignment.CENTER, r,
                    b -> Ui.text(mark, null, platformColor, 16, Graphics.FontWeight.BOLD, 1, b));
            Ui.column(Mod.of().weight(1).get(), Arrangement.spacedBy(3), Alignment.START, r, col -> {
                Ui.row(Mod.of().fillMaxWidth().get(), Arrangement.spacedBy(6), Alignment.CENTER_VERTICALLY, col, line -> {
                    // The title takes what the badge leaves, no more.
                    Ui.text(item.title, Modifier.weight(null, 1f, false), AppColors.textPrimary, 14, Graphics.FontWeight.MEDIUM, 1, line);
                    // Group keys 1 and 2 tell the composer whether the badge slot is filled, so
                    // the two shapes are kept as separate groups.
                    Ui.group(isBlank(item.badge) ? 1 : 2, line, g -> {
                        if (!isBlank(item.badge)) {
                            Ui.text(item.badge, Mod.of().background(AppColors.accentSoft, 4).padding(5, 1).get(), AppColors.accent, 10.5f, null, 1, g);
                        }
                    });
                });
                // Keys 3 and 4 do the same for the subtitle, distinct from the badge's keys.
                Ui.group(isBlank(item.subtitle) ? 3 : 4, col, g -> {
                    if (!isBlank(item.subtitle)) {
                        Ui.text(item.subtitle, null, AppColors.textSecondary, 12, null, 1, g);
                    }
                });
            });
            Ui.text(isBlank(item.actionLabel) ? "领取" : item.actionLabel, Mod.of().background(AppColors.accent, AppDimens.buttonCorner).padding(12, 6).get(),
                    AppColors.onAccent, 12, Graphics.FontWeight.MEDIUM, 1, r);
        });
        // Closes the group opened by startReplaceGroup. Removing either call unbalances the
        // composer.
        c.end(false);
    }
}
