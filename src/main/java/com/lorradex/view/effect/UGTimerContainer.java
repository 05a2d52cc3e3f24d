/*
 * Lets callers register, per child view, a rectangle that the child is clipped to when the
 * container draws it; children with no rectangle draw as usual, and each change triggers a redraw.
 */
package com.lorradex.view.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** Container that keeps, for the views inside it, the part that is visible, and clips its children to it. */
public class UGTimerContainer extends FrameLayout {
    public final Map<View, Rect> visibleRects = new HashMap<>();

    public UGTimerContainer(Context context) {
        super(context);
    }

    public void setVisibleRect(View view, Rect rect) {
        // A copy is stored, so later changes to the caller's Rect have no effect until it is set
        // again.
        visibleRects.put(view, new Rect(rect));
        invalidate();
    }

    public void clearVisibleRect(View view) {
        if (visibleRects.remove(view) != null) {
            invalidate();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        Rect rect = visibleRects.get(child);
        if (rect == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Saving and restoring around the clip limits it to this child's drawing.
        int save = canvas.save();
        canvas.clipRect(rect);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return more;
    }
}
