package app.shop.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.content.Context;

import app.theme.AppColors;
import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.CompositionLocal;
import composecore.Graphics;
import composecore.MeasurePolicy;
import composecore.Widgets;
import kotlin.Unit;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Readable helpers for the screens written over the Compose stand-in (composecore): layouts whose
 * content is a Java lambda of the composer, text with the usual arguments, remembered values,
 * click actions under the code's function names, and the page top bar. Each hands on to the
 * stand-in's one implementation (Widgets, Effects, Modifier).
 */
public final class Ui {
    private static final int KEY_GROUP_REMEMBER = 0x5549, KEY_TOP_BAR = 0x554A;

    private Ui() {
    }

    /** Composable content: emits into the composer. */
    public interface Content {
        void compose(Composer composer);
    }

    /** The one Composer, whichever of the code's Composer names it was handed in as. */
    public static Composer composer(Object composer) {
        return (Composer) composer;
    }

    /** The composition's Context (LocalContext.current). */
    public static Context context(Composer composer) {
        return (Context) composer.consume(CompositionLocal.LOCAL_CONTEXT);
    }

    // ---- content adapters ----

    /** content as a scoped composable (a Function3 of scope, composer and flags: Row, Column, Box, items). */
    public static kotlin.jvm.functions.Function3<Object, Object, Object, Object> scoped(Content content) {
        return (scope, composer, flags) -> {
            content.compose((Composer) composer);
            return Unit.INSTANCE;
        };
    }

    /** content as a composable slot (a Function2 of composer and flags). */
    public static kotlin.jvm.functions.Function2<Object, Object, Object> slot(Content content) {
        return (composer, flags) -> {
            content.compose((Composer) composer);
            return Unit.INSTANCE;
        };
    }

    /** A click action that answers to every Function0 name of the code. */
    public static Function0 action(Runnable body) {
        return () -> {
            body.run();
            return Unit.INSTANCE;
        };
    }

    /** A one-argument callback that answers to every Function1 name of the code. */
    public static Function1 callback(Consumer<Object> body) {
        return value -> {
            body.accept(value);
            return Unit.INSTANCE;
        };
    }

    /** Calls a Function0 of any of the code's names (null does nothing). */
    public static void invoke(Object function0) {
        if (function0 != null) {
            ((kotlin.jvm.functions.Function0) function0).invoke();
        }
    }

    /** Calls a Function1 of any of the code's names with value (null does nothing). */
    public static void invoke(Object function1, Object value) {
        if (function1 != null) {
            ((kotlin.jvm.functions.Function1) function1).invoke(value);
        }
    }

    // ---- layouts ----

    public static void column(Object modifier, Object arrangement, Object alignment, Composer composer, Content content) {
        Widgets.Layout(modifier, MeasurePolicy.column(arrangement, alignment), scoped(content), composer);
    }

    public static void column(Object modifier, Composer composer, Content content) {
        column(modifier, Arrangement.TOP, Alignment.START, composer, content);
    }

    public static void row(Object modifier, Object arrangement, Object alignment, Composer composer, Content content) {
        Widgets.Layout(modifier, MeasurePolicy.row(arrangement, alignment), scoped(content), composer);
    }

    /** A row of children centred vertically. */
    public static void row(Object modifier, Composer composer, Content content) {
        row(modifier, Arrangement.START, Alignment.CENTER_VERTICALLY, composer, content);
    }

    public static void box(Object modifier, Object alignment, Composer composer, Content content) {
        Widgets.Layout(modifier, MeasurePolicy.box(alignment, false), scoped(content), composer);
    }

    /**
     * A replace group: content that is there only sometimes, or differs by branch, goes in a group
     * of its own key, so its remembered values and views are not mixed with another branch's.
     */
    public static void group(int key, Composer composer, Content content) {
        composer.startReplaceGroup(key);
        content.compose(composer);
        composer.end(false);
    }

    // ---- text and spacing ----

    /** Text(text, modifier, color, fontSize sp, fontWeight, maxLines): maxLines 0 is unlimited; weight may be null. */
    public static void text(String text, Object modifier, long color, float sp, Graphics.FontWeight weight, int maxLines,
            Composer composer) {
        styledText(text, modifier, color, sp, weight, maxLines, null, -1, composer);
    }

    public static void text(String text, long color, float sp, Composer composer) {
        styledText(text, null, color, sp, null, 0, null, -1, composer);
    }

    /**
     * Text with a decoration (Graphics.TextDecoration, or null) and an alignment (3 centre, 6
     * end, -1 the default); a text held to maxLines ends with an ellipsis.
     */
    public static void styledText(String text, Object modifier, long color, float sp, Graphics.FontWeight weight, int maxLines,
            Object decoration, int align, Composer composer) {
        // The default mask of Text: a clear bit is an argument given (1 modifier, 2 color, 3 fontSize,
        // 5 fontWeight, 8 textDecoration, 9 textAlign, 11 overflow, 13 maxLines).
        int defaults = ~0 & ~(1 << 2) & ~(1 << 3);
        if (modifier != null) {
            defaults &= ~(1 << 1);
        }
        if (weight != null) {
            defaults &= ~(1 << 5);
        }
        if (decoration != null) {
            defaults &= ~(1 << 8);
        }
        if (align >= 0) {
            defaults &= ~(1 << 9);
        }
        if (maxLines > 0) {
            defaults &= ~(1 << 11) & ~(1 << 13);
        }
        Widgets.Text(text, modifier, color, Graphics.sp(sp), null, weight, null, 0L, decoration, align < 0 ? null : align, 0L,
                maxLines > 0 ? 2 : 1, true, maxLines, 1, defaults, composer);
    }

    public static void spacer(Object modifier, Composer composer) {
        Widgets.Spacer(modifier, composer);
    }

    public static void verticalSpace(float dp, Composer composer) {
        Widgets.Spacer(Mod.of().height(dp).get(), composer);
    }

    public static void horizontalSpace(float dp, Composer composer) {
        Widgets.Spacer(Mod.of().width(dp).get(), composer);
    }

    /** A full-width hairline in the divider colour. */
    public static void divider(Composer composer) {
        Widgets.Divider(null, 0.5f, AppColors.divider, 0, composer);
    }

    // ---- remembered values ----

    /** remember(keys) { factory() } in a group of its own: made anew when a key changes. */
    @SuppressWarnings("unchecked")
    public static <T> T remember(Composer composer, kotlin.jvm.functions.Function0<T> factory, Object... keys) {
        composer.startReplaceGroup(KEY_GROUP_REMEMBER);
        Object value = composer.remember(Arrays.asList(keys), factory);
        composer.end(false);
        return (T) value;
    }

    // ---- page frame ----

    /**
     * The top bar of a page: a back button (onBack, a Function0 of any name; none when null), the
     * title, and an optional trailing slot at the end.
     */
    public static void topBar(String title, Object onBack, Content trailing, Composer composer) {
        composer.startReplaceGroup(KEY_TOP_BAR);
        row(Mod.of().fillMaxWidth().height(52).background(AppColors.surface).padding(4, 0, 12, 0).get(), composer, c -> {
            group(onBack != null ? 1 : 2, c, g -> {
                if (onBack != null) {
                    box(Mod.of().size(44).clickable(onBack).get(), Alignment.CENTER, g, b ->
                            Widgets.Icon(app.util.AppUtils.getArrowBackIcon(), "返回", Mod.of().size(22).get(), AppColors.textPrimary, 0, b));
                } else {
                    horizontalSpace(12, g);
                }
            });
            text(title, Mod.of().weight(1).get(), AppColors.textPrimary, 17, Graphics.FontWeight.SEMI_BOLD, 1, c);
            group(trailing != null ? 3 : 4, c, g -> {
                if (trailing != null) {
                    trailing.compose(g);
                }
            });
        });
        divider(composer);
        composer.end(false);
    }
}
