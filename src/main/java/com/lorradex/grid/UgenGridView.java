/*
 * Lays out grid cells as a FrameLayout holding one scroll view. The scroll view holds a
 * LinearLayout of lines, and each line is a LinearLayout of FrameLayout-wrapped cells. In "column"
 * direction the scroll view scrolls vertically, content stacks lines vertically and each line runs
 * horizontally; "row" direction uses a horizontal scroll view and swaps both orientations. Spacing
 * becomes margins between cells inside a line and between lines, and the last cell and last line
 * get none. Callers set direction and spacing before adding cells, clear before re-adding, and
 * receive attach, detach, size and focus events through the GridListener.
 */
package com.lorradex.grid;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorradex.lifecycle.GridListener;
import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 498, 624})
public class UgenGridView extends FrameLayout {
    public GridListener gridListener;
    // Non-negative margin on the horizontal axis: between cells in "column" direction, between
    // lines in "row" direction.
    public int horizontalSpacing;
    // Non-negative margin on the vertical axis: between lines in "column" direction, between cells
    // in "row" direction.
    public int verticalSpacing;
    // Created lazily by getOrCreateActiveScrollView and kept when the direction switches away.
    public HorizontalScrollView horizontalScrollView;
    public NestedScrollView verticalScrollView;
    public String gridDirection = "column";
    // Holds the lines, moves between the two scroll views when the direction changes, and carries
    // the grid's padding.
    public final LinearLayout content;

    public UgenGridView(Context context) {
        this(context, null);
    }

    public void setGridListener(GridListener listener) {
        gridListener = listener;
    }

    public UgenGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void clear() {
        // Removing the lines removes every cell with them, so getOrCreateLine builds new lines
        // afterwards.
        content.removeAllViews();
    }

    public UgenGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // content must exist before attachContent, which places it into the scroll view for the
        // default "column" direction.
        content = new LinearLayout(context);
        attachContent();
        setClipToPadding(false);
    }

    public void addCell(View cellView, int row, boolean isLastColumn, boolean isLastRow, int cellWidth, int cellHeight) {
        if (cellView == null) {
            return;
        }
        ViewGroup line = getOrCreateLine(row, isLastRow);
        ViewGroup cell = new FrameLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, cellHeight);
        boolean isRowDirection = "row".equals(gridDirection);
        int noMargin = 0;
        // A margin follows only a cell that is not last in its line: bottom in "row" direction,
        // where lines run vertically, right in "column" direction.
        if (isRowDirection) {
            params.bottomMargin = !isLastColumn ? verticalSpacing : noMargin;
        } else {
            params.rightMargin = !isLastColumn ? horizontalSpacing : noMargin;
        }
        cellView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // addView throws for a view that still has a parent, so the cell view is detached first.
        ViewParent parent = cellView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(cellView);
        }
        cell.addView(cellView);
        line.addView(cell, params);
    }

    private LinearLayout getOrCreateLine(int index, boolean isLastRow) {
        View childAt;
        // The line at this index is reused if it exists. Its params are refreshed on each call
        // because isLastRow can differ, and cells added in order after clear append each new line
        // at the next index.
        if (index >= 0 && index < content.getChildCount()) {
            childAt = content.getChildAt(index);
        } else {
            childAt = null;
        }
        if (childAt instanceof LinearLayout) {
            LinearLayout line = (LinearLayout) childAt;
            updateLineParams(line, isLastRow);
            return line;
        }
        LinearLayout line = new LinearLayout(getContext());
        // Lines run across the grid direction: vertical lines for "row", horizontal lines for "column"
        line.setOrientation("row".equals(gridDirection) ? 1 : 0);
        updateLineParams(line, isLastRow);
        content.addView(line);
        return line;
    }

    private void updateLineParams(LinearLayout line, boolean isLastRow) {
        if (line == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
        LinearLayout.LayoutParams params;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) layoutParams;
        } else {
            params = new LinearLayout.LayoutParams(-2, -2);
        }
        // Lines wrap their cells. The gap between lines sits on the right in "row" direction and
        // below in "column" direction, and the last line gets none.
        params.width = -2;
        params.height = -2;
        if ("row".equals(gridDirection)) {
            params.rightMargin = isLastRow ? 0 : horizontalSpacing;
            params.bottomMargin = 0;
        } else {
            params.bottomMargin = isLastRow ? 0 : verticalSpacing;
            params.rightMargin = 0;
        }
        line.setLayoutParams(params);
    }

    private View getOrCreateActiveScrollView() {
        if ("row".equals(gridDirection)) {
            // Fill-viewport is off, so content keeps its own size inside the scroll view.
            if (horizontalScrollView == null) {
                (horizontalScrollView = new HorizontalScrollView(getContext())).setFillViewport(false);
                horizontalScrollView.setHorizontalScrollBarEnabled(true);
                horizontalScrollView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            }
            return horizontalScrollView;
        }
        if (verticalScrollView == null) {
            (verticalScrollView = new VerticalScrollView(getContext())).setFillViewport(false);
            verticalScrollView.setVerticalScrollBarEnabled(true);
            verticalScrollView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        }
        return verticalScrollView;
    }

    // Puts the content into the scroll view that matches the current grid direction
    private void attachContent() {
        View activeScrollView = getOrCreateActiveScrollView();
        // The container's child is swapped only when it is not already exactly the active scroll
        // view, so repeated calls with the same direction leave views in place.
        if (getChildCount() != 1 || getChildAt(0) != activeScrollView) {
            removeAllViews();
            addView(activeScrollView);
        }
        ViewParent parent = content.getParent();
        // content leaves the inactive scroll view before joining the active one, since addView
        // would throw otherwise.
        if (parent instanceof ViewGroup && parent != activeScrollView) {
            ((ViewGroup) parent).removeView(content);
        }
        if (content.getParent() != activeScrollView) {
            if ("row".equals(gridDirection)) {
                // Row content wraps its width so it can scroll sideways and matches the height;
                // column content does the reverse.
                horizontalScrollView.addView(content, new FrameLayout.LayoutParams(-2, -1));
            } else {
                verticalScrollView.addView(content, new FrameLayout.LayoutParams(-1, -2));
            }
        }
        // Lines stack across the scroll axis: vertically (1) in "column" direction, horizontally
        // (0) in "row".
        content.setOrientation(!"row".equals(gridDirection) ? 1 : 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events are forwarded only while a listener is set.
        GridListener listener = gridListener;
        if (listener != null) {
            listener.onAttached();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GridListener listener = gridListener;
        if (listener != null) {
            listener.onDetached();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        GridListener listener = gridListener;
        if (listener != null) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        GridListener listener = gridListener;
        if (listener != null) {
            listener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public void setGridDirection(String direction) {
        // Anything but "row" becomes "column", and content moves to the matching scroll view.
        // Existing lines keep their old orientation until the grid is cleared.
        gridDirection = !"row".equals(direction) ? "column" : "row";
        attachContent();
    }

    public void setHorizontalSpacing(int spacing) {
        // Negative spacing is clamped to 0.
        horizontalSpacing = Math.max(spacing, 0);
    }

    // Padding is applied to the content instead of the container
    @Override
    public void setPadding(int start, int top, int end, int bottom) {
        // The container keeps zero padding so the scroll view fills it, while padding on content
        // scrolls along with the cells.
        super.setPadding(0, 0, 0, 0);
        content.setPadding(start, top, end, bottom);
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = Math.max(spacing, 0);
    }

    @Metadata(value = {0, 1, 498, 499})
    public static class VerticalScrollView extends NestedScrollView {
        public VerticalScrollView(Context context) {
            super(context);
        }
    }
}
