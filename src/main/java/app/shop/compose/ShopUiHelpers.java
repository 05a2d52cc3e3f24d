package app.shop.compose;

import app.theme.AppColors;
import app.theme.AppDimens;
import com.pellezo.yijing.data.ShopProduct;
import composecore.Alignment;
import composecore.Arrangement;
import composecore.Composer;
import composecore.Graphics;
import composecore.Lazy;
import composecore.MeasurePolicy;
import composecore.Vectors;
import composecore.Widgets;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Shared pieces of the shop screens: the product card, prices and badges, settings rows, buttons,
 * placeholders and the lazy column; buildJson is kotlinx.serialization's Json { ... } builder.
 *
 * The composables take the composer under any of the code's Composer names, the changed flags
 * (unused: the stand-in never skips) and, where Compose has one, the default mask: a set bit i
 * means parameter i was left at its default.
 */
public final class ShopUiHelpers {
    private ShopUiHelpers() {
    }

    public static Json buildJson(Function1 configure) {
        return JsonKt.Json(Json.Default, configure);
    }

    private static boolean isDefault(int defaults, int parameter) {
        return (defaults & (1 << parameter)) != 0;
    }

    // ---- product card ----

    /**
     * A product in a grid cell: the cover, platform and title, the price (the paid price, else the
     * coupon price, else the original price, else a hint), the original price struck through, the
     * estimated rebate and the shop. A click calls onClick.
     */
    public static void ProductCard(ShopProduct product, Object onClick, Object modifier, Object composer, int changed) {
        Composer c = Ui.composer(composer);
        Ui.column(Mod.of(modifier).fillMaxWidth().background(AppColors.surface, AppDimens.cardCorner).clickable(onClick).get(), c, card -> {
            Widgets.AsyncImage(product.cover, product.title, Mod.of().fillMaxWidth().aspectRatio(1f).background(AppColors.imagePlaceholder).get(),
                    Graphics.ContentScale.CROP, card);
            Ui.column(Mod.of().fillMaxWidth().padding(8, 8, 8, 10).get(), Arrangement.spacedBy(5), Alignment.START, card, body -> {
                Ui.row(Mod.of().fillMaxWidth().get(), body, titleRow -> {
                    PlatformBadge(product.platform, false, titleRow, 0, 2);
                    Ui.horizontalSpace(4, titleRow);
                    Ui.text(product.title, Mod.of().weight(1).get(), AppColors.textPrimary, 13, null, 2, titleRow);
                });
                String price = product.getDisplayPrice();
                String couponPrice = product.getCouponPrice();
                String original = product.getDisplayOriginalPrice();
                Ui.row(null, Arrangement.spacedBy(6), Alignment.BOTTOM, body, priceRow -> {
                    if (price != null) {
                        Ui.group(1, priceRow, g -> {
                            PriceDisplay(price, 17, 0L, g, 0, 4);
                            if (original != null && !original.equals(price)) {
                                Ui.styledText("¥" + original, null, AppColors.textTertiary, 11, null, 1, Graphics.TextDecoration.LINE_THROUGH, -1, g);
                            }
                        });
                    } else if (couponPrice != null && !couponPrice.isBlank()) {
                        Ui.group(2, priceRow, g -> PriceAmountText(couponPrice, true, g, 0, 0));
                    } else if (original != null) {
                        Ui.group(3, priceRow, g -> PriceDisplay(original, 17, 0L, g, 0, 4));
                    } else {
                        Ui.group(4, priceRow, g -> Ui.text("查好价", AppColors.hintText, 13, g));
                    }
                });
                String rebate = product.getEstimatedDays();
                Ui.group(rebate != null ? 5 : 6, body, g -> {
                    if (rebate != null) {
                        ReturnAmountText(rebate, false, g, 0, 2);
                    }
                });
                Ui.group(product.shop != null ? 7 : 8, body, g -> {
                    if (product.shop != null && !product.shop.isBlank()) {
                        Ui.text(product.shop, null, AppColors.textTertiary, 11, null, 1, g);
                    }
                });
            });
        });
    }

    /** A grey card where a product card will be, while the products load. */
    public static void SkeletonPlaceholder(Object modifier, Object composer, int changed) {
        Composer c = Ui.composer(composer);
        Ui.column(Mod.of(modifier).fillMaxWidth().background(AppColors.surface, AppDimens.cardCorner).padding(8).get(),
                Arrangement.spacedBy(8), Alignment.START, c, card -> {
                    Ui.spacer(Mod.of().fillMaxWidth().aspectRatio(1f).background(AppColors.placeholderBackground, AppDimens.imageCorner).get(), card);
                    Ui.spacer(Mod.of().fillMaxWidth().height(12).background(AppColors.placeholderBackground, 4).get(), card);
                    Ui.spacer(Mod.of().width(72).height(12).background(AppColors.placeholderBackground, 4).get(), card);
                });
    }

    // ---- prices and badges ----

    /** A price in yuan: a small "¥" and the amount text at size sp, bold, in color (default: the accent, bit 2). */
    public static void PriceDisplay(String text, int size, long color, Object composer, int changed, int defaults) {
        Composer c = Ui.composer(composer);
        long ink = isDefault(defaults, 2) ? AppColors.accent : color;
        Ui.row(null, Arrangement.START, Alignment.BOTTOM, c, row -> {
            Ui.text("¥", null, ink, Math.max(10, size * 0.65f), Graphics.FontWeight.SEMI_BOLD, 1, row);
            Ui.text(text, null, ink, size, Graphics.FontWeight.BOLD, 1, row);
        });
    }

    /** The price after the coupon, "券后 ¥…", in the accent colour, or muted when not highlighted (default: highlighted, bit 1). */
    public static void PriceAmountText(String text, boolean highlighted, Object composer, int changed, int defaults) {
        Composer c = Ui.composer(composer);
        long ink = isDefault(defaults, 1) || highlighted ? AppColors.accent : AppColors.textSecondary;
        Ui.row(null, Arrangement.spacedBy(2), Alignment.BOTTOM, c, row -> {
            Ui.text("券后", null, ink, 11, null, 1, row);
            PriceDisplay(text, 16, ink, row, 0, 0);
        });
    }

    /** The estimated rebate, "返 ¥…", on a soft accent pill; compact (bit 1, default false) drops the "返". */
    public static void ReturnAmountText(String text, boolean compact, Object composer, int changed, int defaults) {
        Composer c = Ui.composer(composer);
        String label = (!isDefault(defaults, 1) && compact ? "¥" : "返 ¥") + text;
        Ui.text(label, Mod.of().background(AppColors.accentSoft, 4).padding(5, 1).get(), AppColors.accent, 11, Graphics.FontWeight.MEDIUM, 1, c);
    }

    /** The platform name (a key such as "taobao" or a name) on a tag in the platform's colour, outlined or filled (bit 1, default outlined). */
    public static void PlatformBadge(String platform, boolean filled, Object composer, int changed, int defaults) {
        Composer c = Ui.composer(composer);
        String name = PriceFormat.platformName(platform);
        if (name == null) {
            return;
        }
        long color = PriceFormat.platformColor(platform);
        boolean solid = !isDefault(defaults, 1) && filled;
        Mod tag = solid ? Mod.of().background(color, 3) : Mod.of().border(0.6f, color, 3);
        Ui.text(name, tag.padding(4, 0).get(), solid ? AppColors.onAccent : color, 10, Graphics.FontWeight.MEDIUM, 1, c);
    }

    /** A brand mark: a rounded square of size dp in color with one white character. */
    public static void TextLabel(String text, long color, int size, Object composer, int changed) {
        Composer c = Ui.composer(composer);
        Ui.box(Mod.of().size(size).background(color, size / 4f).get(), Alignment.CENTER, c, box ->
                Ui.text(text, null, AppColors.onAccent, size * 0.5f, Graphics.FontWeight.BOLD, 1, box));
    }

    /** The brand mark under its other name. */
    public static void brandBadge(String text, long color, int size, Object composer, int changed) {
        TextLabel(text, color, size, composer, changed);
    }

    // ---- rows and texts ----

    /**
     * A settings row: optional icon (tinted, default the secondary text colour), the title (in the
     * accent when highlighted), an optional subtitle below it, an optional value at the end and a
     * chevron; a divider below unless showDivider is false. Default mask bits: 1 subtitle, 2 value,
     * 3 icon, 4 tint, 5 highlighted, 6 showDivider (default true).
     */
    public static void SettingsItemRow(String title, String subtitle, String value, Object icon, long tint, boolean highlighted,
            boolean showDivider, Object onClick, Object composer, int changed, int defaults) {
        Composer c = Ui.composer(composer);
        String sub = isDefault(defaults, 1) ? null : subtitle;
        String end = isDefault(defaults, 2) ? null : value;
        Object image = isDefault(defaults, 3) ? null : icon;
        long ink = isDefault(defaults, 4) || !Graphics.isSpecified(tint) || tint == 0L ? AppColors.textSecondary : tint;
        boolean accent = !isDefault(defaults, 5) && highlighted;
        boolean divider = isDefault(defaults, 6) || showDivider;
        Ui.column(Mod.of().fillMaxWidth().get(), c, column -> {
            Ui.row(Mod.of().fillMaxWidth().clickable(onClick).padding(16, 14).get(), column, row -> {
                Ui.group(image != null ? 1 : 2, row, g -> {
                    if (image != null) {
                        Widgets.Icon(image, null, Mod.of().size(20).get(), ink, 0, g);
                        Ui.horizontalSpace(12, g);
                    }
                });
                Ui.column(Mod.of().weight(1).get(), Arrangement.spacedBy(2), Alignment.START, row, texts -> {
                    Ui.text(title, null, accent ? AppColors.accent : AppColors.textPrimary, 15, null, 1, texts);
                    Ui.group(sub != null ? 3 : 4, texts, g -> {
                        if (sub != null) {
                            Ui.text(sub, null, AppColors.textTertiary, 12, null, 2, g);
                        }
                    });
                });
                Ui.group(end != null ? 5 : 6, row, g -> {
                    if (end != null) {
                        Ui.text(end, null, AppColors.textSecondary, 13, null, 1, g);
                        Ui.horizontalSpace(6, g);
                    }
                });
                Ui.text("›", AppColors.textTertiary, 18, row);
            });
            Ui.group(divider ? 7 : 8, column, g -> {
                if (divider) {
                    Widgets.Divider(Mod.of().padding(16, 0, 0, 0).get(), 0.5f, AppColors.divider, 0, g);
                }
            });
        });
    }

    /** The settings row under another name. */
    public static void settingsRow(String title, String subtitle, String value, Object icon, long tint, boolean highlighted,
            boolean showDivider, Object onClick, Object composer, int changed, int defaults) {
        SettingsItemRow(title, subtitle, value, icon, tint, highlighted, showDivider, onClick, composer, changed, defaults);
    }

    /** The settings row under a third name. */
    public static void ViewPhoneRightSheetScaffold(String title, String subtitle, String value, Object icon, long tint,
            boolean highlighted, boolean showDivider, Object onClick, Object composer, int changed, int defaults) {
        SettingsItemRow(title, subtitle, value, icon, tint, highlighted, showDivider, onClick, composer, changed, defaults);
    }

    /** A text that calls onClick; default mask bits: 2 modifier, 3 color (the accent), 4 fontSize (13 sp, a packed TextUnit). */
    public static void ClickableText(String text, Object onClick, Object modifier, long color, long fontSize, Object composer, int changed,
            int defaults) {
        Composer c = Ui.composer(composer);
        long ink = isDefault(defaults, 3) ? AppColors.accent : color;
        long size = isDefault(defaults, 4) ? Graphics.sp(13) : fontSize;
        Object chain = Mod.of(isDefault(defaults, 2) ? null : modifier).clickable(onClick).padding(2).get();
        Widgets.Text(text, chain, ink, size, null, null, null, 0L, null, null, 0L, 1, true, 0, 1, ~0 & ~(1 << 2) & ~(1 << 3), c);
    }

    // ---- buttons ----

    /**
     * The filled accent button: text on the accent, a pill 44 dp high unless the modifier sizes it.
     * Default mask bits: 3 enabled (true), 4 busy (false; shows a progress text and takes no click).
     */
    public static void primaryButton(String text, Object onClick, Object modifier, boolean enabled, boolean busy, Object composer,
            int changed, int defaults) {
        Composer c = Ui.composer(composer);
        boolean on = isDefault(defaults, 3) || enabled;
        boolean working = !isDefault(defaults, 4) && busy;
        long fill = on && !working ? AppColors.accent : Graphics.withAlpha(AppColors.accent, 0.4f);
        Mod button = Mod.of(modifier).heightIn(44, Float.NaN).background(fill, AppDimens.buttonCorner * 2);
        if (on && !working) {
            button = button.clickable(onClick);
        }
        Ui.box(button.padding(18, 10).get(), Alignment.CENTER, c, box ->
                Ui.text(working ? "处理中…" : text, null, AppColors.onAccent, 15, Graphics.FontWeight.SEMI_BOLD, 1, box));
    }

    /** The filled button under the name the screens' toggle actions use. */
    public static void ToggleButton(String text, Object onClick, Object modifier, boolean enabled, boolean busy, Object composer,
            int changed, int defaults) {
        primaryButton(text, onClick, modifier, enabled, busy, composer, changed, defaults);
    }

    /** An outlined button; default mask bits: 3 border colour (the chip border), 4 content colour (primary text). */
    public static void outlinedButton(String text, Object onClick, Object modifier, long borderColor, long contentColor, Object composer,
            int changed, int defaults) {
        Composer c = Ui.composer(composer);
        long border = isDefault(defaults, 3) ? AppColors.chipBorder : borderColor;
        long ink = isDefault(defaults, 4) ? AppColors.textPrimary : contentColor;
        Ui.box(Mod.of(modifier).heightIn(40, Float.NaN).border(1, border, 20).clip(20).clickable(onClick).padding(14, 8).get(),
                Alignment.CENTER, c, box -> Ui.text(text, null, ink, 14, Graphics.FontWeight.MEDIUM, 1, box));
    }

    // ---- containers ----

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, content): content is a Function1 of
     * the LazyListScope. The state, reverse layout and fling arguments have no stand-in.
     */
    public static void LazyContainerWithKey(Object modifier, Object state, Object contentPadding, boolean reverseLayout,
            Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object content,
            Object composer, int changed, int defaults) {
        Lazy.LazyColumn(modifier, contentPadding, verticalArrangement, horizontalAlignment, content, Ui.composer(composer));
    }

    /** A box of the full width at width:height ratio around content (a Box-scope composable). */
    public static void AspectRatioBox(Object modifier, float ratio, Object content, Object composer, int changed, int defaults) {
        Widgets.Layout(Mod.of(modifier).fillMaxWidth().aspectRatio(ratio).get(), MeasurePolicy.box(Alignment.TOP_START, false), content,
                Ui.composer(composer));
    }

    /**
     * A labelled text field: the label, then an outlined field with the placeholder, the keyboard
     * type (Compose's KeyboardType: 3 number, 4 phone, 7 password, ...), the password mask and an
     * optional trailing Row-scope composable (e.g. the code button). onChange gets the new text.
     * Default mask bits: 3 placeholder, 4 keyboard type, 5 isPassword, 6 trailing.
     */
    public static void LabeledInput(String label, String value, Object onChange, String placeholder, int keyboardType, boolean isPassword,
            Object trailing, Object composer, int changed, int defaults) {
        Composer c = Ui.composer(composer);
        String hint = isDefault(defaults, 3) ? null : placeholder;
        int type = isDefault(defaults, 4) ? 1 : keyboardType;
        boolean password = !isDefault(defaults, 5) && isPassword;
        Object end = isDefault(defaults, 6) ? null : trailing;
        Ui.column(Mod.of().fillMaxWidth().get(), Arrangement.spacedBy(6), Alignment.START, c, column -> {
            Ui.text(label, null, AppColors.textSecondary, 13, Graphics.FontWeight.MEDIUM, 1, column);
            // Field defaults left: enabled 3, readOnly 4, label 6 (shown above), shape 21, and the rest
            // but placeholder 7, trailing 9, visual transformation 14, keyboard options 15, single line 17.
            int fieldDefaults = ~0 & ~(1 << 7) & ~(1 << 9) & ~(1 << 14) & ~(1 << 15) & ~(1 << 17);
            Widgets.OutlinedTextField(value, onChange, Mod.of().fillMaxWidth().get(), true, false, null,
                    hint == null ? null : Ui.slot(p -> Ui.text(hint, null, AppColors.hintText, 15, null, 1, p)),
                    end == null ? null : Ui.slot(t -> Ui.row(null, t, r -> ((kotlin.jvm.functions.Function3) end).invoke(Widgets.SCOPE, r, 0))),
                    password ? Widgets.PASSWORD : null, new Widgets.KeyboardOptions(type, 0, 8), null, true, 1, null, fieldDefaults, column);
        });
    }

    // ---- icons and grid spans ----

    /** The settings icon (a stand-in mark: its art is not here). */
    public static Vectors.ImageVector getSettingsIcon() {
        return Vectors.standardIcon(0);
    }

    /** GridItemSpan(span), packed as Compose packs it. */
    public static long toGridSpan(int span) {
        return span;
    }
}
