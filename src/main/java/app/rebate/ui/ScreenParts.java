package app.rebate.ui;

import app.shop.screens.ShopLayouts;
import app.theme.AppColors;
import app.util.AppUtils;

import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Graphics;
import composecore.Lazy;
import composecore.MeasurePolicy;
import composecore.Modifier;
import composecore.Widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The building blocks the pages of the 快报, 收藏 and 我的 tabs share: layouts that take a plain
 * Java block, text, the page top bar (with a back arrow when the page has a back action), the
 * page frame (top bar over a scrolling list), cards, and the loading and hint lines.
 */
public final class ScreenParts {
    private static final int KEY_TOP_BAR = 0x5B01, KEY_PAGE = 0x5B02, KEY_HINT = 0x5B03;

    private ScreenParts() {
    }

    /** Composable content written as a Java block. */
    public interface Content {
        void compose(Composer composer);
    }

    /** The items of a lazy list, written as a Java block. */
    public interface Items {
        void add(Lazy.Scope scope);
    }

    /** The span of an item taking the whole row of the two-column grids. */
    public static final kotlin.jvm.functions.Function1<Object, Object> FULL_ROW = scope -> new Lazy.GridItemSpan(2);

    /** The one Composer behind every Composer name the callers hand over. */
    public static Composer of(Object composer) {
        return (Composer) composer;
    }

    /** A composable lambda (scope, composer, flags) running content. */
    public static Function3<Object, Object, Object, Object> block(Content content) {
        return (scope, composer, flags) -> {
            content.compose((Composer) composer);
            return Unit.INSTANCE;
        };
    }

    /** Runs a composable Function3 (scope, composer, flags) in place, in its own group under key. */
    public static void emit(int key, Object body, Composer composer) {
        new F0.c_2(key, body, true).invoke(Widgets.SCOPE, composer, 0);
    }

    /** A 40 dp clickable square around an icon slot (a composable Function2 of composer and flags). */
    public static void iconButton(Object onClick, Object icon, Composer composer) {
        box(Modifier.clickable(Modifier.size(null, 40, 40), true, onClick), Alignment.CENTER,
                b -> ((kotlin.jvm.functions.Function2) icon).invoke(b, 0), composer);
    }

    public static void column(Object modifier, float spacing, Object alignment, Content content, Composer composer) {
        Widgets.Layout(modifier, MeasurePolicy.column(spacing > 0 ? Arrangement.spacedBy(spacing) : Arrangement.TOP, alignment),
                block(content), composer);
    }

    public static void row(Object modifier, Object arrangement, Content content, Composer composer) {
        Widgets.Layout(modifier, MeasurePolicy.row(arrangement, Alignment.CENTER_VERTICALLY), block(content), composer);
    }

    public static void box(Object modifier, Object alignment, Content content, Composer composer) {
        Widgets.Layout(modifier, MeasurePolicy.box(alignment, false), block(content), composer);
    }

    /** Text of size sp in color, with a weight (null: normal) and at most maxLines lines (0: no limit, else ellipsized). */
    public static void text(String text, Object modifier, long color, float sp, Object weight, int maxLines, Composer composer) {
        // Default mask: fontStyle, fontFamily, letterSpacing, decoration, align, lineHeight,
        // softWrap, minLines, onTextLayout and style keep their defaults; overflow and maxLines
        // only when a limit is given.
        int defaults = (1 << 4) | (1 << 6) | (1 << 7) | (1 << 8) | (1 << 9) | (1 << 10) | (1 << 12) | (1 << 14);
        if (maxLines <= 0) {
            defaults |= (1 << 11) | (1 << 13);
        }
        Widgets.Text(text, modifier, color, Graphics.sp(sp), null, weight, null, 0L, null, null, 0L, 2, true, maxLines, 1, defaults,
                composer);
    }

    public static void space(float dp, Composer composer) {
        Widgets.Spacer(Modifier.size(null, dp, dp), composer);
    }

    public static Modifier fillWidth(Object modifier) {
        return Modifier.fill(modifier, true, false, 1f);
    }

    /** A chip: a rounded, filled background, padded and clickable. */
    public static Modifier chip(long background, Object onClick) {
        Modifier chip = Modifier.background(Modifier.clip(null, Graphics.Shape.rounded(app.theme.AppDimens.chipCorner)), background,
                Graphics.Shape.RECTANGLE);
        return Modifier.padding(Modifier.clickable(chip, true, onClick), 12, 6, 12, 6);
    }

    /**
     * The top bar of a page: a back arrow when onBack (a Function0) is given, the title, and the
     * actions (may be null) at the end, over a hairline.
     */
    public static void topBar(String title, Object onBack, Content actions, Composer composer) {
        composer.startReplaceGroup(KEY_TOP_BAR);
        column(fillWidth(Modifier.background(null, AppColors.surface, null)), 0, Alignment.START, c -> {
            row(Modifier.padding(Modifier.height(fillWidth(null), 52), 4, 0, 8, 0), Arrangement.START, r -> {
                r.startReplaceGroup(onBack != null ? 1 : 2);
                if (onBack != null) {
                    box(Modifier.clickable(Modifier.size(null, 44, 44), true, onBack), Alignment.CENTER,
                            b -> Widgets.Icon(AppUtils.getArrowBackIcon(), "返回", null, AppColors.textPrimary, 0, b), r);
                } else {
                    space(12, r);
                }
                r.end(false);
                text(title, Modifier.weight(null, 1f, true), AppColors.textPrimary, 17, Graphics.FontWeight.SEMI_BOLD, 1, r);
                r.startReplaceGroup(actions != null ? 3 : 4);
                if (actions != null) {
                    actions.compose(r);
                }
                r.end(false);
            }, c);
            Widgets.Divider(null, 0.5f, AppColors.divider, 0, c);
        }, composer);
        composer.end(false);
    }

    /** A page: the top bar over a list filling the rest, on the page background. */
    public static void page(String title, Object onBack, Content actions, Items items, Composer composer) {
        composer.startReplaceGroup(KEY_PAGE);
        column(Modifier.background(Modifier.fill(null, true, true, 1f), AppColors.pageBackground, null), 0, Alignment.START, c -> {
            topBar(title, onBack, actions, c);
            list(Modifier.weight(fillWidth(null), 1f, true), items, c);
        }, composer);
        composer.end(false);
    }

    /** A list of cards with the pages' spacing. */
    public static void list(Object modifier, Items items, Composer composer) {
        Lazy.LazyColumn(modifier, new Widgets.PaddingValues(12, 12, 12, 16), Arrangement.spacedBy(12), Alignment.START,
                (kotlin.jvm.functions.Function1<Object, Object>) scope -> {
                    items.add((Lazy.Scope) scope);
                    return Unit.INSTANCE;
                }, composer);
    }

    /** One item of a list, under key. */
    public static void item(Lazy.Scope scope, Object key, Content content) {
        scope.item(key, null, null, block(content));
    }

    /**
     * A card of the screens (the shared card surface, modifier may be null) holding a column body:
     * a Function3 of (column scope, composer, flags), such as the card bodies of app.shop.ui2,
     * under key.
     */
    public static void card(int key, Object modifier, Object body, Composer composer) {
        ShopLayouts.cardSurface(modifier, 0f, new F0.c_2(key, body, true), composer, 0, modifier == null ? 3 : 2);
    }

    public static void card(int key, Object body, Composer composer) {
        card(key, null, body, composer);
    }

    /** A card holding a Java block. */
    public static void card(int key, Content body, Composer composer) {
        card(key, null, block(body), composer);
    }

    /** A spinner in the middle of a line. */
    public static void loading(Composer composer) {
        box(Modifier.padding(fillWidth(null), 0, 24, 0, 24), Alignment.CENTER,
                b -> Widgets.CircularProgressIndicator(Modifier.size(null, 28, 28), AppColors.accent, 3f, 0, b), composer);
    }

    /** A muted line of text in the middle of the list (an empty list, an error). */
    public static void hint(String text, Composer composer) {
        composer.startReplaceGroup(KEY_HINT);
        box(Modifier.padding(fillWidth(null), 16, 28, 16, 28), Alignment.CENTER,
                b -> text(text, null, AppColors.textTertiary, 13, null, 0, b), composer);
        composer.end(false);
    }
}
