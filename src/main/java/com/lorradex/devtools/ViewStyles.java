/*
 * Builds the shared look of the debug-tool pages: a rounded background drawable, a padded card
 * container, and two text styles that differ only in padding. Every size is given in dp or sp, and
 * dp values are converted to pixels with DisplayUtils.dpToPx using the supplied or the view's
 * context.
 */
package com.lorradex.devtools;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorradex.annotation.Metadata;
import com.lorradex.util.DisplayUtils;

@Metadata(data = {0, 1, 969, 57})
public final class ViewStyles {
    // The stroke is added only when strokeDp is positive, so 0 yields a fill-only shape with
    // rounded corners.
    public static GradientDrawable roundedBackground(
            Context context, int fillColor, int radiusDp, int strokeDp, int strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(fillColor);
        background.setCornerRadius(DisplayUtils.dpToPx(context, radiusDp));
        if (strokeDp > 0) {
            background.setStroke(DisplayUtils.dpToPx(context, strokeDp), strokeColor);
        }
        return background;
    }

    public static FrameLayout createCardLayout(Context context) {
        FrameLayout container = new FrameLayout(context);
        // Card background with an 8 dp corner radius and a 1 dp border.
        container.setBackground(roundedBackground(context, 0xFFFAFBFD, 8, 1, 0xFFD7DFEA));
        container.setPadding(
                DisplayUtils.dpToPx(context, 6.0F),
                DisplayUtils.dpToPx(context, 6.0F),
                DisplayUtils.dpToPx(context, 6.0F),
                DisplayUtils.dpToPx(context, 6.0F));
        // Keeps an empty card at least 120 dp tall.
        container.setMinimumHeight(DisplayUtils.dpToPx(context, 120.0F));
        return container;
    }

    // 14 sp multi-line text centered vertically, at least 44 dp tall, with 14 dp side padding and
    // 10 dp top and bottom padding.
    public static void styleDefaultText(TextView view) {
        Context context = view.getContext();
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(0xFF1E2C40);
        view.setSingleLine(false);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight(DisplayUtils.dpToPx(context, 44.0F));
        view.setPadding(
                DisplayUtils.dpToPx(context, 14.0F),
                DisplayUtils.dpToPx(context, 10.0F),
                DisplayUtils.dpToPx(context, 14.0F),
                DisplayUtils.dpToPx(context, 10.0F));
    }

    // Same as styleDefaultText except for tighter padding: 2 dp on the sides and 8 dp on top and
    // bottom.
    public static void styleCompactText(TextView view) {
        Context context = view.getContext();
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(0xFF1E2C40);
        view.setSingleLine(false);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight(DisplayUtils.dpToPx(context, 44.0F));
        view.setPadding(
                DisplayUtils.dpToPx(context, 2.0F),
                DisplayUtils.dpToPx(context, 8.0F),
                DisplayUtils.dpToPx(context, 2.0F),
                DisplayUtils.dpToPx(context, 8.0F));
    }
}
