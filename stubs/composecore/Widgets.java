/*
 * Imitates Material 3 and foundation composables with plain Android views. Each function opens a
 * NodeView under its own group key through the Composer, then sets its modifier and measure
 * policy. It then updates the platform view it holds, runs any content lambda against the shared
 * SCOPE receiver, and closes the node. Because of that pattern, callers must keep each openNode
 * matched by a closeNode and each startReplaceGroup matched by an end.
 */
package composecore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The composables of the Compose stand-in, each a node (a NodeView, most with one platform view
 * inside) under its own group key. The parameters are those of the compiled Compose functions,
 * with the default mask last before the composer where Compose has one (bit i set: parameter i
 * takes its default). Material's look is approximated with the baseline light colour scheme.
 */
public final class Widgets {
    private static final int KEY_TEXT = 0x5701, KEY_BUTTON = 0x5702, KEY_ICON = 0x5703, KEY_IMAGE = 0x5704, KEY_SPACER = 0x5705,
            KEY_CHECKBOX = 0x5706, KEY_FIELD = 0x5707, KEY_PROGRESS = 0x5708, KEY_LAYOUT = 0x5709, KEY_VIEW = 0x570A,
            KEY_CANVAS = 0x570B, KEY_VISIBLE = 0x570C, KEY_EDIT = 0x570D, KEY_SCAFFOLD = 0x570E, KEY_DIALOG = 0x570F;

    /** The receiver of every scoped block: Row, Column, Box, lazy item, grid item, pager, effect and keyboard-action scopes. */
    public static final Scope SCOPE = new Scope();

    public static final class Scope implements c0.T_2, c0.v_2, layout.ColumnScope, d0.c_2, lazy.LazyItemScope, e0.i, g0.y_2, x0.E_2,
            androidx.compose.foundation.layout.b_2, k0.W_2 {
        private Scope() {
        }
    }

    private Widgets() {
    }

    // ---- values ----

    /** PaddingValues in dp. */
    public static final class PaddingValues implements c0.M_2, layout.PaddingValues {
        final float start, top, end, bottom;

        public PaddingValues(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public float getBottom() {
            return bottom;
        }

        /** modifier.padding(values). */
        static Modifier pad(Object modifier, Object values) {
            if (!(values instanceof PaddingValues)) {
                return Modifier.of(modifier);
            }
            PaddingValues p = (PaddingValues) values;
            return Modifier.padding(modifier, p.start, p.top, p.end, p.bottom);
        }
    }

    public static final PaddingValues BUTTON_PADDING = new PaddingValues(24, 8, 24, 8);
    private static final PaddingValues TEXT_BUTTON_PADDING = new PaddingValues(12, 8, 12, 8);

    /** The baseline light colour scheme; tokens index it (see ColorScheme.PRIMARY, ...). */
    public static class ColorScheme {
        public static final int PRIMARY = 0, ON_PRIMARY = 1, SURFACE = 2, ON_SURFACE = 3, ON_SURFACE_VARIANT = 4, OUTLINE = 5,
                OUTLINE_VARIANT = 6;
        private static final long[] COLORS = {Graphics.color(0xFF6750A4), Graphics.color(0xFFFFFFFF), Graphics.color(0xFFFEF7FF),
                Graphics.color(0xFF1D1B20), Graphics.color(0xFF49454F), Graphics.color(0xFF79747E), Graphics.color(0xFFCAC4D0)};

        public long color(int token) {
            return token >= 0 && token < COLORS.length ? COLORS[token] : Graphics.UNSPECIFIED_COLOR;
        }
    }

    static final ColorScheme SCHEME = new ColorScheme();

    /** ButtonColors. */
    public static final class ButtonColors implements u0.j_2 {
        final long container, content, disabledContainer, disabledContent;

        public ButtonColors(long container, long content, long disabledContainer, long disabledContent) {
            this.container = container;
            this.content = content;
            this.disabledContainer = disabledContainer;
            this.disabledContent = disabledContent;
        }
    }

    /** ButtonDefaults.outlinedButtonColors(contentColor). */
    public static ButtonColors outlinedButtonColors(long contentColor) {
        return new ButtonColors(Graphics.TRANSPARENT, contentColor, Graphics.TRANSPARENT,
                Graphics.withAlpha(SCHEME.color(ColorScheme.ON_SURFACE), 0.38f));
    }

    /** CheckboxColors, under the names of Compose's properties. */
    public static class CheckboxColors {
        public final long checkedMark, uncheckedMark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox,
                disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder,
                disabledIndeterminateBorder;

        public CheckboxColors(long checkedMark, long uncheckedMark, long checkedBox, long uncheckedBox, long disabledCheckedBox,
                long disabledUncheckedBox, long disabledIndeterminateBox, long checkedBorder, long uncheckedBorder, long disabledBorder,
                long disabledUncheckedBorder, long disabledIndeterminateBorder) {
            this.checkedMark = checkedMark;
            this.uncheckedMark = uncheckedMark;
            this.checkedBox = checkedBox;
            this.uncheckedBox = uncheckedBox;
            this.disabledCheckedBox = disabledCheckedBox;
            this.disabledUncheckedBox = disabledUncheckedBox;
            this.disabledIndeterminateBox = disabledIndeterminateBox;
            this.checkedBorder = checkedBorder;
            this.uncheckedBorder = uncheckedBorder;
            this.disabledBorder = disabledBorder;
            this.disabledUncheckedBorder = disabledUncheckedBorder;
            this.disabledIndeterminateBorder = disabledIndeterminateBorder;
        }
    }

    /** KeyboardOptions(keyboardType, imeAction) with Compose's default mask (bit 2 type, bit 3 action). */
    public static class KeyboardOptions {
        final int keyboardType;
        final int imeAction;

        public KeyboardOptions(int keyboardType, int imeAction, int defaults) {
            this.keyboardType = (defaults & 4) != 0 ? 0 : keyboardType;
            this.imeAction = (defaults & 8) != 0 ? -1 : imeAction;
        }
    }

    /** KeyboardActions: onAction is a Function1 of the KeyboardActionScope, run on any IME action. */
    public static final class KeyboardActions {
        final Object onAction;

        public KeyboardActions(Object onAction) {
            this.onAction = onAction;
        }
    }

    /** PasswordVisualTransformation: the only visual transformation the stand-in knows. */
    public static final Object PASSWORD = new Object();

    private static boolean given(int defaults, int bit) {
        return (defaults & (1 << bit)) == 0;
    }

    private static long contentColor(Composer composer) {
        return (Long) composer.consume(CompositionLocal.LOCAL_CONTENT_COLOR);
    }

    // ---- layouts ----

    /** Row, Column or Box: a node with policy whose content is a Function3 of (scope, composer, flags). */
    public static void Layout(Object modifier, MeasurePolicy policy, Object content, Composer composer) {
        NodeView node = composer.openNode(KEY_LAYOUT, NodeView::new);
        node.setModifier(modifier);
        node.setPolicy(policy);
        if (content != null) {
            ((kotlin.jvm.functions.Function3) content).invoke(SCOPE, composer, 0);
        }
        composer.closeNode();
    }

    /** A node with policy around a composable slot (a Function2 of composer and flags, e.g. a Scaffold bar). */
    public static void Slot(Object modifier, MeasurePolicy policy, Object block, Composer composer) {
        NodeView node = composer.openNode(KEY_LAYOUT + 0x100, NodeView::new);
        node.setModifier(modifier);
        node.setPolicy(policy);
        ((kotlin.jvm.functions.Function2) block).invoke(composer, 0);
        composer.closeNode();
    }

    /**
     * Scaffold(modifier, topBar, bottomBar, containerColor, content): a column of the bars (slots,
     * may be null) around the content, a Function3 of (PaddingValues, composer, flags) given zero
     * padding, since the bars do not overlap it.
     */
    public static void Scaffold(Object modifier, Object topBar, Object bottomBar, long containerColor, Object content, Composer composer) {
        long color = Graphics.isSpecified(containerColor) ? containerColor : SCHEME.color(ColorScheme.SURFACE);
        NodeView node = composer.openNode(KEY_SCAFFOLD, NodeView::new);
        node.setModifier(Modifier.background(Modifier.fill(modifier, true, true, 1f), color, null));
        node.setPolicy(MeasurePolicy.column(null, null));
        composer.startReplaceGroup(KEY_SCAFFOLD + (topBar != null ? 1 : 0));
        if (topBar != null) {
            Slot(Modifier.fill(null, true, false, 1f), MeasurePolicy.BOX, topBar, composer);
        }
        composer.end(false);
        NodeView body = composer.openNode(KEY_SCAFFOLD + 2, NodeView::new);
        body.setModifier(Modifier.fill(Modifier.weight(null, 1f, true), true, false, 1f));
        ((kotlin.jvm.functions.Function3) content).invoke(new PaddingValues(0, 0, 0, 0), composer, 0);
        composer.closeNode();
        composer.startReplaceGroup(KEY_SCAFFOLD + (bottomBar != null ? 4 : 3));
        if (bottomBar != null) {
            Slot(Modifier.fill(null, true, false, 1f), MeasurePolicy.BOX, bottomBar, composer);
        }
        composer.end(false);
        composer.closeNode();
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, dismissButton, title, text): shown in place as a
     * card over a scrim that fills its parent (the slots are Function2 composables, dismissButton,
     * title and text may be null). A click on the scrim requests dismissal.
     */
    public static void AlertDialog(Object onDismissRequest, Object confirmButton, Object dismissButton, Object title, Object text,
            Composer composer) {
        NodeView scrim = composer.openNode(KEY_DIALOG, NodeView::new);
        scrim.setModifier(Modifier.clickable(Modifier.background(Modifier.fill(null, true, true, 1f), Graphics.color(0x52000000), null),
                true, onDismissRequest));
        scrim.setPolicy(MeasurePolicy.box(Alignment.CENTER, false));
        Graphics.Shape shape = Graphics.Shape.rounded(28);
        NodeView card = composer.openNode(KEY_DIALOG + 1, NodeView::new);
        card.setModifier(Modifier.padding(Modifier.clickable(Modifier.background(Modifier.clip(Modifier.sizeIn(null, 280, Float.NaN, 320,
                Float.NaN), shape), SCHEME.color(ColorScheme.SURFACE), shape), true, (kotlin.jvm.functions.Function0) () -> kotlin.Unit.INSTANCE), 24, 24, 24, 24));
        card.setPolicy(MeasurePolicy.column(Arrangement.spacedBy(16), Alignment.START));
        composer.provide(CompositionLocal.LOCAL_CONTENT_COLOR, SCHEME.color(ColorScheme.ON_SURFACE));
        composer.startReplaceGroup(KEY_DIALOG + (title != null ? 2 : 3));
        if (title != null) {
            Slot(null, MeasurePolicy.BOX, title, composer);
        }
        composer.end(false);
        composer.startReplaceGroup(KEY_DIALOG + (text != null ? 4 : 5));
        if (text != null) {
            Slot(null, MeasurePolicy.BOX, text, composer);
        }
        composer.end(false);
        NodeView buttons = composer.openNode(KEY_DIALOG + 6, NodeView::new);
        buttons.setModifier(Modifier.fill(null, true, false, 1f));
        buttons.setPolicy(MeasurePolicy.row(Arrangement.END, Alignment.CENTER_VERTICALLY));
        composer.startReplaceGroup(KEY_DIALOG + (dismissButton != null ? 7 : 8));
        if (dismissButton != null) {
            ((kotlin.jvm.functions.Function2) dismissButton).invoke(composer, 0);
        }
        composer.end(false);
        ((kotlin.jvm.functions.Function2) confirmButton).invoke(composer, 0);
        composer.closeNode();
        composer.end(false);
        composer.closeNode();
        composer.closeNode();
    }

    /** Spacer(modifier). */
    public static void Spacer(Object modifier, Composer composer) {
        NodeView node = composer.openNode(KEY_SPACER, NodeView::new);
        node.setModifier(modifier);
        composer.closeNode();
    }

    /** HorizontalDivider(modifier, thickness dp, color); defaults bit 1 thickness (1 dp), bit 2 color. */
    public static void Divider(Object modifier, float thickness, long color, int defaults, Composer composer) {
        float height = given(defaults, 1) ? thickness : 1f;
        long paint = given(defaults, 2) ? color : SCHEME.color(ColorScheme.OUTLINE_VARIANT);
        Spacer(Modifier.background(Modifier.height(Modifier.fill(modifier, true, false, 1f), height), paint, null), composer);
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content): shows content (a Function3 of scope, composer, flags) while visible; no animation. */
    public static void AnimatedVisibility(boolean visible, Object modifier, Object content, Composer composer) {
        composer.startReplaceGroup(KEY_VISIBLE + (visible ? 1 : 0));
        if (visible) {
            Layout(modifier, MeasurePolicy.BOX, content, composer);
        }
        composer.end(false);
    }

    /** AndroidView(factory, modifier, update): factory and update are Function1s of the Context and of the view. */
    public static void AndroidView(Object factory, Object modifier, Object update, Composer composer) {
        NodeView node = composer.openNode(KEY_VIEW, context -> {
            NodeView holder = new NodeView(context);
            holder.setContent((View) ((kotlin.jvm.functions.Function1) factory).invoke(context));
            return holder;
        });
        node.setModifier(modifier);
        if (update != null) {
            ((kotlin.jvm.functions.Function1) update).invoke(node.getContent());
        }
        composer.closeNode();
    }

    /** Canvas(modifier) { }: onDraw is a Function1 of the DrawScope. */
    public static void Canvas(Object modifier, Object onDraw, Composer composer) {
        NodeView node = composer.openNode(KEY_CANVAS, context -> {
            NodeView holder = new NodeView(context);
            holder.setContent(new Graphics.CanvasView(context));
            return holder;
        });
        node.setModifier(modifier);
        Graphics.CanvasView view = (Graphics.CanvasView) node.getContent();
        view.onDraw = onDraw;
        view.invalidate();
        composer.closeNode();
    }

    // ---- text ----

    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
     * onTextLayout, style) with Compose's default mask.
     */
    public static void Text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, int defaults, Composer composer) {
        NodeView node = composer.openNode(KEY_TEXT, context -> {
            NodeView holder = new NodeView(context);
            TextView view = new TextView(context);
            view.setIncludeFontPadding(false);
            holder.setContent(view);
            return holder;
        });
        node.setModifier(modifier);
        TextView view = (TextView) node.getContent();
        String value = text == null ? "" : text;
        if (!value.contentEquals(view.getText())) {
            view.setText(value);
        }
        long ink = given(defaults, 2) && Graphics.isSpecified(color) ? color : contentColor(composer);
        view.setTextColor(Graphics.argb(ink));
        float size = 16f;
        if (given(defaults, 3) && Graphics.unitType(fontSize) != 0) {
            size = Graphics.unitType(fontSize) == 2 ? 16f * Graphics.unitValue(fontSize) : Graphics.unitValue(fontSize);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // fontStyle and fontFamily are accepted but never applied, unlike Compose's Text, which
        // renders both; only the weight reaches the view, as a typeface.
        Graphics.FontWeight weight = fontWeight instanceof Graphics.FontWeight ? (Graphics.FontWeight) fontWeight : Graphics.FontWeight.NORMAL;
        Typeface typeface = weight.typeface();
        if (view.getTypeface() != typeface) {
            view.setTypeface(typeface);
        }
        int flags = view.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        if (decoration instanceof Graphics.TextDecoration) {
            int mask = ((Graphics.TextDecoration) decoration).mask;
            flags |= ((mask & 1) != 0 ? Paint.UNDERLINE_TEXT_FLAG : 0) | ((mask & 2) != 0 ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        }
        view.setPaintFlags(flags);
        int alignValue = align instanceof Number ? ((Number) align).intValue() : 5;
        view.setGravity(alignValue == 3 ? Gravity.CENTER_HORIZONTAL : alignValue == 2 || alignValue == 6 ? Gravity.END : Gravity.START);
        if (given(defaults, 7) && Graphics.unitType(letterSpacing) != 0) {
            float spacing = Graphics.unitValue(letterSpacing);
            view.setLetterSpacing(Graphics.unitType(letterSpacing) == 2 ? spacing : spacing / size);
        }
        if (given(defaults, 10) && Graphics.unitType(lineHeight) == 1) {
            view.setLineSpacing(0f, 1f);
            view.setLineHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Graphics.unitValue(lineHeight),
                    view.getResources().getDisplayMetrics())));
        }
        int lines = given(defaults, 13) && maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        boolean wrap = !given(defaults, 12) || softWrap;
        if (view.getMaxLines() != (wrap ? lines : 1)) {
            view.setHorizontallyScrolling(!wrap);
            view.setMaxLines(wrap ? lines : 1);
        }
        if (view.getMinLines() != (given(defaults, 14) && minLines > 0 ? minLines : 1)) {
            view.setMinLines(given(defaults, 14) && minLines > 0 ? minLines : 1);
        }
        TextUtils.TruncateAt ellipsize = given(defaults, 11) && overflow == 2 ? TextUtils.TruncateAt.END : null;
        if (view.getEllipsize() != ellipsize) {
            view.setEllipsize(ellipsize);
        }
        composer.closeNode();
    }

    // ---- buttons ----

    /** kind 0 Button (filled), 1 OutlinedButton, 2 TextButton. content is a Function3 of (row scope, composer, flags). */
    public static void Button(int kind, Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object contentPadding, Object content, int defaults, Composer composer) {
        boolean on = !given(defaults, 2) || enabled;
        Object outline = given(defaults, 3) && shape != null ? shape : Graphics.Shape.CIRCLE;
        ButtonColors scheme = given(defaults, 4) && colors instanceof ButtonColors ? (ButtonColors) colors
                : kind == 0 ? new ButtonColors(SCHEME.color(ColorScheme.PRIMARY), SCHEME.color(ColorScheme.ON_PRIMARY),
                        Graphics.withAlpha(SCHEME.color(ColorScheme.ON_SURFACE), 0.12f), Graphics.withAlpha(SCHEME.color(ColorScheme.ON_SURFACE), 0.38f))
                : outlinedButtonColors(SCHEME.color(ColorScheme.PRIMARY));
        Object padding = given(defaults, 7) && contentPadding != null ? contentPadding : kind == 2 ? TEXT_BUTTON_PADDING : BUTTON_PADDING;
        // The border argument is ignored, unlike Compose's buttons, which draw any BorderStroke
        // they are given; only kind 1 gets an outline, always 1 dp wide and in the outline or
        // disabled content colour.
        Modifier chain = Modifier.of(modifier);
        if (kind == 1) {
            chain = Modifier.border(chain, 1f, on ? SCHEME.color(ColorScheme.OUTLINE) : scheme.disabledContent, outline);
        }
        chain = Modifier.clip(Modifier.background(chain, on ? scheme.container : scheme.disabledContainer, outline), outline);
        chain = PaddingValues.pad(Modifier.sizeIn(Modifier.clickable(chain, on, onClick), kind == 2 ? 48 : 58, 40, Float.NaN, Float.NaN), padding);
        NodeView node = composer.openNode(KEY_BUTTON, NodeView::new);
        node.setModifier(chain);
        node.setPolicy(MeasurePolicy.row(Arrangement.CENTER, Alignment.CENTER_VERTICALLY));
        composer.provide(CompositionLocal.LOCAL_CONTENT_COLOR, on ? scheme.content : scheme.disabledContent);
        ((kotlin.jvm.functions.Function3) content).invoke(SCOPE, composer, 0);
        composer.end(false);
        composer.closeNode();
    }

    // ---- images ----

    private static ImageView image(Composer composer, int key, Object modifier) {
        NodeView node = composer.openNode(key, context -> {
            NodeView holder = new NodeView(context);
            holder.setContent(new ImageView(context));
            return holder;
        });
        node.setModifier(modifier);
        return (ImageView) node.getContent();
    }

    /** Icon(imageVector or painter, contentDescription, modifier, tint); defaults bit 3 tint (the content colour). */
    public static void Icon(Object image, String description, Object modifier, long tint, int defaults, Composer composer) {
        float width = image instanceof Vectors.ImageVector ? ((Vectors.ImageVector) image).width : 24f;
        float height = image instanceof Vectors.ImageVector ? ((Vectors.ImageVector) image).height : 24f;
        long ink = given(defaults, 3) ? tint : contentColor(composer);
        ImageView view = image(composer, KEY_ICON, Modifier.size(modifier, width, height));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageDrawable(Vectors.drawable(image, view.getContext()));
        if (Graphics.isSpecified(ink) && Vectors.isStandard(image) && description != null && !description.isEmpty()) {
            // a stand-in shape that stands for a button says, in a word, what it does
            view.clearColorFilter();
            view.setImageDrawable(Vectors.labelled(description, Graphics.argb(ink)));
        } else if (Graphics.isSpecified(ink)) {
            view.setColorFilter(Graphics.argb(ink), PorterDuff.Mode.SRC_IN);
        } else {
            view.clearColorFilter();
        }
        view.setContentDescription(description);
        composer.closeNode();
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    public static void Image(Object painter, String description, Object modifier, Object contentScale, float alpha, Composer composer) {
        ImageView view = image(composer, KEY_IMAGE, modifier);
        view.setScaleType(Graphics.scaleType(contentScale, ImageView.ScaleType.FIT_CENTER));
        view.setImageDrawable(Vectors.drawable(painter, view.getContext()));
        view.setImageAlpha(Math.round(alpha * 255));
        view.setContentDescription(description);
        composer.closeNode();
    }

    /** AsyncImage(model, contentDescription, modifier, contentScale): no network, so a placeholder. */
    public static void AsyncImage(Object model, String description, Object modifier, Object contentScale, Composer composer) {
        ImageView view = image(composer, KEY_IMAGE + 0x100, modifier);
        view.setScaleType(Graphics.scaleType(contentScale, ImageView.ScaleType.FIT_CENTER));
        if (view.getDrawable() == null) {
            view.setImageDrawable(Vectors.placeholder());
        }
        view.setTag(model);
        view.setContentDescription(description);
        composer.closeNode();
    }

    // ---- inputs ----

    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors): onCheckedChange is a Function1 of the new value. */
    public static void Checkbox(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object colors,
            Composer composer) {
        NodeView node = composer.openNode(KEY_CHECKBOX, context -> {
            NodeView holder = new NodeView(context);
            holder.setContent(new CheckBox(context));
            return holder;
        });
        node.setModifier(modifier);
        CheckBox box = (CheckBox) node.getContent();
        box.setOnCheckedChangeListener(null);
        box.setChecked(checked);
        // A null onCheckedChange disables the box here, so it is drawn greyed out, whereas Compose
        // only makes such a checkbox non-toggleable and keeps its enabled colours.
        box.setEnabled(enabled && onCheckedChange != null);
        // Only checkedBox and uncheckedBorder are used, as a two-state tint; the mark colours and
        // every disabled colour are ignored, unlike Compose, which draws with all of them.
        if (colors instanceof CheckboxColors) {
            CheckboxColors c = (CheckboxColors) colors;
            box.setButtonTintList(new ColorStateList(new int[][] {{android.R.attr.state_checked}, {}},
                    new int[] {Graphics.argb(c.checkedBox), Graphics.argb(c.uncheckedBorder)}));
        }
        box.setOnCheckedChangeListener((button, value) -> {
            button.setChecked(checked);
            if (onCheckedChange != null) {
                ((kotlin.jvm.functions.Function1) onCheckedChange).invoke(value);
            }
        });
        composer.closeNode();
    }

    /** The EditText of a text field: reports edits to the current onValueChange, and shows the value it is given. */
    private static final class Field extends EditText implements TextWatcher {
        Object onValueChange;
        boolean updating;

        Field(Context context) {
            super(context);
            addTextChangedListener(this);
        }

        void show(String value) {
            if (!value.contentEquals(getText())) {
                updating = true;
                int cursor = Math.min(getSelectionEnd(), value.length());
                setText(value);
                setSelection(Math.max(0, cursor == -1 ? value.length() : cursor));
                updating = false;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!updating && onValueChange != null) {
                ((kotlin.jvm.functions.Function1) onValueChange).invoke(s.toString());
            }
        }
    }

    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
     * placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
     * visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
     * interactionSource, shape, colors): a column of the label and the field, whose placeholder
     * sits over it and trailing icon after it (the three are Function2 composables, or null).
     */
    public static void OutlinedTextField(String value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly,
            Object label, Object placeholder, Object trailingIcon, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, Object shape, int defaults, Composer composer) {
        String text = value == null ? "" : value;
        NodeView column = composer.openNode(KEY_FIELD, NodeView::new);
        column.setModifier(modifier);
        column.setPolicy(MeasurePolicy.column(Arrangement.spacedBy(4), Alignment.START));
        // The label sits above the outlined box as its own column item, whereas Compose's
        // OutlinedTextField draws it inside the outline and floats it onto the border.
        composer.startReplaceGroup(KEY_FIELD + (label != null ? 4 : 5));
        if (label != null) {
            Slot(null, MeasurePolicy.BOX, label, composer);
        }
        composer.end(false);
        Object outline = given(defaults, 21) && shape != null ? shape : Graphics.Shape.rounded(4);
        NodeView box = composer.openNode(KEY_FIELD + 1, NodeView::new);
        box.setModifier(Modifier.border(Modifier.sizeIn(Modifier.fill(null, true, false, 1f), Float.NaN, 56, Float.NaN, Float.NaN), 1f,
                SCHEME.color(ColorScheme.OUTLINE), outline));
        box.setPolicy(MeasurePolicy.row(Arrangement.START, Alignment.CENTER_VERTICALLY));
        NodeView stack = composer.openNode(KEY_FIELD + 2, NodeView::new);
        stack.setModifier(Modifier.weight(null, 1f, true));
        stack.setPolicy(MeasurePolicy.box(new Alignment(-1, 0), false)); // centre start: the placeholder sits where the text starts
        NodeView holder = composer.openNode(KEY_EDIT, context -> {
            NodeView node = new NodeView(context);
            Field field = new Field(context);
            field.setBackground(null);
            field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            node.setContent(field);
            return node;
        });
        holder.setModifier(Modifier.padding(Modifier.fill(null, true, false, 1f), 16, 8, 16, 8));
        Field field = (Field) holder.getContent();
        field.onValueChange = onValueChange;
        field.updating = true; // setting the input type sets the text again, which is no edit
        field.setEnabled(!given(defaults, 3) || enabled);
        // readOnly makes the field unfocusable here, so its text cannot be selected or copied,
        // whereas a read-only Compose text field still takes focus and allows selection.
        field.setFocusable(!(given(defaults, 4) && readOnly));
        int type = keyboardOptions instanceof KeyboardOptions ? ((KeyboardOptions) keyboardOptions).keyboardType : 0;
        boolean password = given(defaults, 14) && visualTransformation == PASSWORD || type == 7 || type == 8;
        int input = type == 3 || type == 8 ? InputType.TYPE_CLASS_NUMBER : type == 9 ? InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL : type == 4 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT;
        if (password) {
            input |= (input & InputType.TYPE_CLASS_NUMBER) != 0 ? InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    : InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        boolean single = given(defaults, 17) && singleLine;
        if (!single) {
            input |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (field.getInputType() != input) {
            field.setInputType(input);
        }
        field.setMaxLines(single ? 1 : given(defaults, 18) && maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        field.updating = false;
        field.show(text);
        field.setOnEditorActionListener(keyboardActions instanceof KeyboardActions ? (v, action, event) -> {
            ((kotlin.jvm.functions.Function1) ((KeyboardActions) keyboardActions).onAction).invoke(SCOPE);
            return true;
        } : null);
        // Only two editor actions are set: 3 gives Search and any other positive value gives Done,
        // while Compose maps each ImeAction to its own editor action.
        if (keyboardOptions instanceof KeyboardOptions && ((KeyboardOptions) keyboardOptions).imeAction > 0) {
            field.setImeOptions(((KeyboardOptions) keyboardOptions).imeAction == 3 ? EditorInfo.IME_ACTION_SEARCH : EditorInfo.IME_ACTION_DONE);
        }
        composer.closeNode();
        composer.startReplaceGroup(KEY_FIELD + 3);
        if (placeholder != null && text.isEmpty()) {
            composer.provide(CompositionLocal.LOCAL_CONTENT_COLOR, SCHEME.color(ColorScheme.ON_SURFACE_VARIANT));
            Slot(Modifier.padding(null, 16, 0, 16, 0), MeasurePolicy.BOX, placeholder, composer);
            composer.end(false);
        }
        composer.end(false);
        composer.closeNode();
        composer.startReplaceGroup(KEY_FIELD + (trailingIcon != null ? 6 : 7));
        if (trailingIcon != null) {
            Slot(Modifier.padding(null, 0, 0, 12, 0), MeasurePolicy.BOX, trailingIcon, composer);
        }
        composer.end(false);
        composer.closeNode();
        composer.closeNode();
    }

    // ---- progress ----

    /** The spinner of CircularProgressIndicator: a three-quarter ring. */
    private static final class Ring extends View {
        long color;
        float strokeWidth;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Ring(Context context) {
            super(context);
        }

        /**
         * The arc is drawn at a fixed angle on each invalidate and never spins, unlike Compose's
         * indeterminate CircularProgressIndicator, which animates continuously.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = strokeWidth * Graphics.density(getContext());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Graphics.argb(color));
            RectF oval = new RectF(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
            canvas.drawArc(oval, -90, 270, false, paint);
        }
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth dp); defaults bit 1 color, bit 2 stroke width. */
    public static void CircularProgressIndicator(Object modifier, long color, float strokeWidth, int defaults, Composer composer) {
        NodeView node = composer.openNode(KEY_PROGRESS, context -> {
            NodeView holder = new NodeView(context);
            holder.setContent(new Ring(context));
            return holder;
        });
        node.setModifier(Modifier.size(modifier, 40, 40));
        Ring ring = (Ring) node.getContent();
        ring.color = given(defaults, 1) ? color : SCHEME.color(ColorScheme.PRIMARY);
        ring.strokeWidth = given(defaults, 2) ? strokeWidth : 4f;
        ring.invalidate();
        composer.closeNode();
    }
}
