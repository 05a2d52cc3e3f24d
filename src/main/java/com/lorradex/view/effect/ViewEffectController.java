/*
 * Applies the size, length, background alpha, corner radius and child-image alpha from an
 * EffectStyle to a widget and to the widgets that EffectHelper collects from it. bind records the
 * widget and container, unbinding first when either changed, then picks clickStyle or longStyle
 * for each collected widget by its config mode. applyStyle registers one StyleLayoutListener per
 * widget to reapply the background after layout, and one LayoutDetachListener per resized widget
 * to report to the container the part of the view it shows. Both listener maps and the bound
 * container are shared with unbind, which detaches every listener and resets this state.
 */
package com.lorradex.view.effect;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.lorradex.annotation.Metadata;
import com.lorradex.config.EffectConfig;
import com.lorradex.style.EffectStyle;
import com.lorradex.widget.BaseWidget;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

@Metadata(version = {0, 1, 703, 47})
public final class ViewEffectController {
    // Compared by identity in bind to detect a rebind; set to null by unbind.
    public WeakReference<BaseWidget> viewRef;
    // While this is null, attachListener and updateVisibility return without doing anything.
    public UGTimerContainer container;
    // The WeakHashMap lets an entry drop once its widget is no longer reachable; each widget has
    // at most one listener, reused with a new style.
    public final Map<BaseWidget, StyleLayoutListener> styleListeners = new WeakHashMap<>();
    public final Map<BaseWidget, LayoutDetachListener> detachListeners = new WeakHashMap<>();

    // A null widget returns at once and leaves any existing binding in place.
    public void bind(BaseWidget widget,
                     UGTimerContainer uGTimerContainer,
                     EffectStyle clickStyle,
                     EffectStyle longStyle) {
        if (widget == null) {
            return;
        }
        // If bound to a different view or container changed, auto-unbind first
        if (viewRef == null || viewRef.get() != widget || this.container != uGTimerContainer) {
            unbind();
            viewRef = new WeakReference<>(widget);
            this.container = uGTimerContainer;
        }
        // If both styles are empty, nothing to apply
        if (isEmpty(clickStyle) && isEmpty(longStyle)) {
            return;
        }
        
        // The LinkedHashMap keeps the order in which EffectHelper collects the widgets, so styles
        // are applied in that order.
        LinkedHashMap<BaseWidget, EffectConfig.ViewConfig> entries = new LinkedHashMap<>();
        EffectHelper.collectListeners(widget, entries);
        for (Map.Entry<BaseWidget, EffectConfig.ViewConfig> entry : entries.entrySet()) {
            // A mode of "skip" selects clickStyle; any other mode, including null, selects
            // longStyle. The config value itself must be non-null.
            boolean skip = "skip".equals(entry.getValue().getMode());
            applyStyle(entry.getKey(), skip ? clickStyle : longStyle);
        }
    }

    public void unbind() {
        // A listener that throws while detaching is ignored so that the remaining widgets are
        // still cleaned up.
        for (Map.Entry<BaseWidget, StyleLayoutListener> entry : styleListeners.entrySet()) {
            try {
                entry.getValue().detach();
            } catch (Throwable ignored) {
            }
            EffectHelper.detach(entry.getKey());
        }
        styleListeners.clear();
        // Detach listeners
        for (Map.Entry<BaseWidget, LayoutDetachListener> entry : detachListeners.entrySet()) {
            try {
                entry.getValue().detach();
            } catch (Throwable ignored) {
            }
        }
        detachListeners.clear();
        // The container is cleared only after the detach loop, because LayoutDetachListener.detach
        // reads it to clear each view's visible rect.
        this.container = null;
        viewRef = null;
    }

    // A null widget, a widget without a view, or an empty style does nothing. Otherwise steps run
    // in this order: size, visibility tracking, length, then background and alpha. Failures in the
    // last step are swallowed.
    private void applyStyle(BaseWidget widget, EffectStyle style) {
        if (widget == null || widget.getView() == null) {
            return;
        }
        if (isEmpty(style)) {
            return;
        }
        View view = widget.getView();
        applyDimensions(widget, view, style);
        // Visibility tracking is needed only when the size changes, since only then can the view
        // extend outside its parent.
        if (style.getWidth() != null || style.getHeight() != null) {
            this.attachListener(widget, view);
        }
        applyLength(widget, view, style.getLength());
        try {
            applyViewStyle(widget, style);
            // A layout listener is kept only for alpha or corner radius. An existing listener just
            // receives the new style, so no second listener is registered.
            if (style.getAlpha() != null || style.getCornerRadius() != null) {
                EffectHelper.prepare(widget, style);
                StyleLayoutListener listener = styleListeners.get(widget);
                if (listener == null) {
                    listener = new StyleLayoutListener(widget, style);
                    styleListeners.put(widget, listener);
                    view.addOnLayoutChangeListener(listener);
                } else {
                    listener.style = style;
                }
            }
        } catch (Throwable t) {
        }
    }

    private static boolean isEmpty(EffectStyle style) {
        if (style == null) {
            return true;
        }
        return style.isEmpty();
    }

    private static void applyDimensions(BaseWidget widget, View view, EffectStyle style) {
        // The dimension that is not set is passed to setSize as null.
        if (style.getWidth() != null || style.getHeight() != null) {
            try {
                widget.setSize(toPixels(view, style.getWidth()), toPixels(view, style.getHeight()));
            } catch (Throwable ignored) {
            }
        }
    }

    // Converts dp to pixels, rounding up; null when the result is not a valid non-negative int.
    private static Integer toPixels(View view, Integer dp) {
        // Example: 10 dp at density 2.625 gives 26.25, which rounds up to 27 px. A negative dp
        // gives null.
        if (dp == null) {
            return null;
        }
        double density = view.getResources().getDisplayMetrics().density;
        double value = dp * density;
        // The range is checked before the cast, because a double above Integer.MAX_VALUE would
        // otherwise be clamped silently.
        if (Double.isNaN(value) || Double.isInfinite(value) || value < 0 || Math.ceil(value) > Integer.MAX_VALUE) {
            return null;
        }
        return (int) Math.ceil(value);
    }

    private static void applyLength(BaseWidget widget, View view, Integer h) {
        // A null or out-of-range length leaves the widget's length unchanged.
        Integer px = toPixels(view, h);
        if (px == null) {
            return;
        }
        try {
            widget.setLength(px);
        } catch (Throwable ignored) {
        }
    }

    private void attachListener(BaseWidget widget, View view) {
        if (container == null || view == null) {
            return;
        }
        // One listener per widget; a later call reuses it instead of adding another.
        LayoutDetachListener listener = detachListeners.get(widget);
        if (listener == null) {
            listener = new LayoutDetachListener(widget);
            detachListeners.put(widget, listener);
            view.addOnLayoutChangeListener(listener);
        }
        // The rect is computed right away as well, so it does not wait for the next layout pass.
        updateVisibility(widget, view);
    }

    // Reports the part of the view that lies inside the container, or clears it when the view is fully shown or not laid out.
    private void updateVisibility(BaseWidget widget, View view) {
        if (container == null || view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) {
            container.clearVisibleRect(view);
            return;
        }
        View parentView = (View) parent;
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            container.clearVisibleRect(view);
            return;
        }
        Rect visibleRect = new Rect();
        // getHitRect gives the view's bounds in its parent's coordinates. If those bounds lie
        // wholly inside the parent, nothing is clipped and the rect is cleared.
        view.getHitRect(visibleRect);
        if (visibleRect.left >= 0 && visibleRect.top >= 0 && visibleRect.right <= parentView.getWidth() && visibleRect.bottom <= parentView.getHeight()) {
            container.clearVisibleRect(view);
            return;
        }
        int[] viewLocation = new int[2];
        int[] roomLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        container.getLocationOnScreen(roomLocation);
        // The position is converted to the container's scrolled content coordinates. Example: a
        // view at screen y 250, a container at screen y 200 and scrollY 30 give top = 80.
        int left = viewLocation[0] - roomLocation[0] + container.getScrollX();
        int top = viewLocation[1] - roomLocation[1] + container.getScrollY();
        visibleRect = new Rect(left, top, left + view.getWidth(), top + view.getHeight());
        // Clips the rect to the container's currently scrolled window. Example: with scroll 0 and
        // width 300, a view spanning x 250 to 350 is cut to 250 to 300. No overlap clears the
        // rect.
        if (!visibleRect.intersect(container.getScrollX(), container.getScrollY(), container.getScrollX() + container.getWidth(), container.getScrollY() + container.getHeight())) {
            container.clearVisibleRect(view);
        } else {
            container.setVisibleRect(view, visibleRect);
        }
    }

    // Also called by StyleLayoutListener after each layout. The style must not be null, because
    // its getters are called directly.
    public static void applyViewStyle(BaseWidget widget, EffectStyle style) {
        if (widget == null || widget.getView() == null) {
            return;
        }
        View view = widget.getView();
        applyBackground(view, style);
        applyChildAlpha(widget, style.getAlpha());
    }

    // Only color, gradient and bitmap backgrounds change; any other or missing background is left
    // alone. Bitmaps take the alpha only, and the corner radius is ignored for them.
    public static void applyBackground(View view, EffectStyle style) {
        Drawable background = view.getBackground();
        Integer radius = toPixels(view, style.getCornerRadius());
        Float alpha = style.getAlpha();
        if (background instanceof ColorDrawable) {
            applyColorBackground(view, (ColorDrawable) background, radius, alpha);
        } else if (background instanceof GradientDrawable) {
            applyGradientBackground(view, (GradientDrawable) background, radius, alpha);
        } else if (background instanceof BitmapDrawable && isValidAlpha(alpha)) {
            Drawable drawable = background.mutate();
            // Example: alpha 0.5 maps to round(127.5) = 128.
            drawable.setAlpha(Math.round(alpha * 255f));
            if (drawable != background) {
                replaceBackground(view, drawable);
            }
        }
    }

    private static void applyColorBackground(View view,
                                             ColorDrawable background,
                                             Integer radius,
                                             Float alpha) {
        // mutate keeps the change from reaching other views that share the drawable's state; if it
        // returns a new instance, that instance is installed on the view.
        ColorDrawable drawable = (ColorDrawable) background.mutate();
        int color = withAlpha(drawable.getColor(), alpha);
        // A ColorDrawable cannot round its corners, so a radius swaps in a GradientDrawable with
        // the same color and alpha. With neither a radius nor an alpha, nothing changes.
        if (radius != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(color);
            gradientDrawable.setCornerRadius(radius);
            replaceBackground(view, gradientDrawable);
        } else if (alpha != null) {
            drawable.setColor(color);
            if (drawable != background) {
                replaceBackground(view, drawable);
            }
        }
    }

    private static void applyGradientBackground(View view,
                                                GradientDrawable background,
                                                Integer radius,
                                                Float alpha) {
        GradientDrawable drawable = (GradientDrawable) background.mutate();
        ColorStateList colors = drawable.getColor();
        // Alpha is applied only to solid-color gradients (getColors is null); gradients built from
        // color arrays keep their colors, and only the radius changes.
        if (colors != null && drawable.getColors() == null && isValidAlpha(alpha)) {
            drawable.setColor(colors.withAlpha(Math.round(alpha * 255f)));
        }
        if (radius != null) {
            drawable.setCornerRadius(radius);
        }
        if (drawable != background) {
            replaceBackground(view, drawable);
        }
    }

    private static void applyChildAlpha(BaseWidget widget, Float alpha) {
        // Runs only for a valid alpha on a widget whose attributes have a non-empty
        // "backgroundImage", and only when the view's first child is an ImageView.
        if (!isValidAlpha(alpha) || widget.getAttributes() == null || TextUtils.isEmpty(widget.getAttributes().optString("backgroundImage"))) {
            return;
        }
        View view = widget.getView();
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() == 0) {
            return;
        }
        View child = group.getChildAt(0);

        if (child instanceof ImageView) {
            child.setAlpha(alpha);
        }
    }

    // setBackground can replace the view's padding with the new drawable's padding, so the padding
    // is saved and restored.
    private static void replaceBackground(View view, Drawable drawable) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackground(drawable);
        view.setPadding(left, top, right, bottom);
    }

    private static boolean isValidAlpha(Float alpha) {
        // Both bounds are inclusive: 0 and 1 are accepted.
        return alpha != null && !Float.isNaN(alpha) && !Float.isInfinite(alpha) && alpha >= 0f && alpha <= 1f;
    }

    private static int withAlpha(int color, Float alpha) {
        if (!isValidAlpha(alpha)) {
            return color;
        }
        // Replaces only the top byte. Example: 0xFF336699 with alpha 0.5 becomes 0x80336699.
        return color & 0x00FFFFFF | (Math.round(alpha * 255f) << 24);
    }

    @Metadata(version = {0, 1, 703, 108})
    public static final class StyleLayoutListener implements View.OnLayoutChangeListener {
        public final WeakReference<BaseWidget> viewRef;
        public EffectStyle style;

        public StyleLayoutListener(BaseWidget widget, EffectStyle style) {
            this.viewRef = new WeakReference<>(widget);
            this.style = style;
        }

        public void detach() {
            BaseWidget widget = viewRef.get();
            if (widget != null && widget.getView() != null) {
                widget.getView().removeOnLayoutChangeListener(this);
            }
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            BaseWidget widget = viewRef.get();
            if (widget == null) {
                return;
            }
            // Layouts of any view other than the widget's current view are ignored.
            if (widget.getView() != v) {
                return;
            }
            try {
                applyViewStyle(widget, style);
            } catch (Throwable ignored) {
            }
        }
    }

    @Metadata(version = {0, 1, 703, 991})
    public final class LayoutDetachListener implements View.OnLayoutChangeListener {
        public final WeakReference<BaseWidget> viewRef;

        public LayoutDetachListener(BaseWidget widget) {
            this.viewRef = new WeakReference<>(widget);
        }

        // Does nothing once the widget has been collected; otherwise it also clears the view's
        // reported rect.
        public void detach() {
            BaseWidget widget = viewRef.get();
            if (widget != null && widget.getView() != null) {
                widget.getView().removeOnLayoutChangeListener(this);
                if (container != null) {
                    container.clearVisibleRect(widget.getView());
                }
            }
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            BaseWidget widget = viewRef.get();
            if (widget != null && widget.getView() == v) {
                try {
                    updateVisibility(widget, v);
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
