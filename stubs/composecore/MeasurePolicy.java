/*
 * Lays out a NodeView's children for a Row, Column, Box, lazy grid or pager: measure picks a
 * routine by kind, and each routine measures the children, writes their offsets into xs and ys,
 * and returns the node's size, unlike Compose, where a lazy grid or pager lays out only its
 * visible items.
 */
package composecore;

import android.view.View;

import java.util.List;
import java.util.Objects;

/**
 * Measure policy of the Compose stand-in: how a NodeView lays out its children - Row and Column
 * (arrangement on the main axis, weights, alignment across), Box (children stacked, placed by
 * their align or the box's alignment), a lazy grid (rows of spans) and a pager (one page shown).
 * One class answers to every measure-policy name of the code (c0.u_2, c0.S_2, g1.H_2, the layout
 * and measure names).
 */
public final class MeasurePolicy implements c0.u_2, c0.S_2, g1.H_2, layout.MeasurePolicy, layout.ColumnMeasurePolicy,
        layout.RowMeasurePolicy, measure.MeasurePolicy, measure.BoxMeasurePolicyRef {
    static final int ROW = 0, COLUMN = 1, STACK = 2, GRID = 3, PAGER = 4;
    private static final int INF = NodeView.INF;

    public static final MeasurePolicy BOX = new MeasurePolicy(STACK, null, Alignment.TOP_START, false, 0, 0, null);
    static final MeasurePolicy ROOT = new MeasurePolicy(STACK, null, Alignment.TOP_START, true, 0, 0, null);

    final int kind;
    private final Arrangement arrangement;
    private final Object alignment;
    private final boolean propagateMin;
    private final int columns;
    private final float crossSpacing;
    private final Lazy.PagerState pager;

    private MeasurePolicy(int kind, Arrangement arrangement, Object alignment, boolean propagateMin, int columns, float crossSpacing,
            Lazy.PagerState pager) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.propagateMin = propagateMin;
        this.columns = columns;
        this.crossSpacing = crossSpacing;
        this.pager = pager;
    }

    /** Row(horizontalArrangement, verticalAlignment). */
    public static MeasurePolicy row(Object arrangement, Object alignment) {
        return new MeasurePolicy(ROW, Arrangement.of(arrangement), alignment, false, 0, 0, null);
    }

    /** Column(verticalArrangement, horizontalAlignment). */
    public static MeasurePolicy column(Object arrangement, Object alignment) {
        return new MeasurePolicy(COLUMN, Arrangement.of(arrangement), alignment, false, 0, 0, null);
    }

    /** Box(contentAlignment, propagateMinConstraints). */
    public static MeasurePolicy box(Object alignment, boolean propagateMin) {
        return new MeasurePolicy(STACK, null, alignment, propagateMin, 0, 0, null);
    }

    /** A lazy grid's rows: columns per row, vertical arrangement, horizontal spacing in dp. */
    static MeasurePolicy grid(int columns, Object verticalArrangement, float horizontalSpacing) {
        return new MeasurePolicy(GRID, Arrangement.of(verticalArrangement), null, false, Math.max(1, columns), horizontalSpacing, null);
    }

    static MeasurePolicy pager(Lazy.PagerState state) {
        return new MeasurePolicy(PAGER, null, null, false, 0, 0, state);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MeasurePolicy)) {
            return false;
        }
        MeasurePolicy p = (MeasurePolicy) o;
        return kind == p.kind && Objects.equals(arrangement, p.arrangement) && Objects.equals(alignment, p.alignment)
                && propagateMin == p.propagateMin && columns == p.columns && crossSpacing == p.crossSpacing && pager == p.pager;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, arrangement, alignment, propagateMin, columns);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Measures children within c {minW, maxW, minH, maxH}; writes their places; returns the node's content size. */
    int[] measure(NodeView node, List<View> children, int[] c, int[] xs, int[] ys) {
        switch (kind) {
            case ROW:
            case COLUMN:
                return rowColumn(node, children, c, xs, ys);
            case GRID:
                return grid(node, children, c, xs, ys);
            case PAGER:
                return pager(children, c, xs, ys);
            default:
                return box(children, c, xs, ys);
        }
    }

    private int[] box(List<View> children, int[] c, int[] xs, int[] ys) {
        if (children.isEmpty()) {
            return new int[] {c[0], c[2]};
        }
        int width = c[0];
        int height = c[2];
        for (View child : children) {
            NodeView.measure(child, propagateMin ? c[0] : 0, c[1], propagateMin ? c[2] : 0, c[3]);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width = clamp(width, c[0], c[1]);
        height = clamp(height, c[2], c[3]);
        for (int i = 0; i < children.size(); i++) {
            View child = children.get(i);
            Object align = NodeView.align(child) != null ? NodeView.align(child) : alignment;
            xs[i] = Alignment.offset(Alignment.horizontal(align, -1), child.getMeasuredWidth(), width);
            ys[i] = Alignment.offset(Alignment.vertical(align, -1), child.getMeasuredHeight(), height);
        }
        return new int[] {width, height};
    }

    private int[] rowColumn(NodeView node, List<View> children, int[] c, int[] xs, int[] ys) {
        boolean row = kind == ROW;
        int mainMin = row ? c[0] : c[2];
        int mainMax = row ? c[1] : c[3];
        int crossMin = row ? c[2] : c[0];
        int crossMax = row ? c[3] : c[1];
        int n = children.size();
        int gap = Math.round(arrangement.spacing * Graphics.density(node.getContext()));
        int gaps = gap * Math.max(0, n - 1);
        int[] main = new int[n];
        int fixed = 0;
        float totalWeight = 0;
        int cross = 0;
        for (int i = 0; i < n; i++) {
            View child = children.get(i);
            float weight = NodeView.weight(child);
            if (weight > 0 && mainMax != INF) {
                totalWeight += weight;
                continue;
            }
            int room = mainMax == INF ? INF : Math.max(0, mainMax - fixed - gap * i);
            measureAxis(child, row, 0, room, crossMax);
            main[i] = row ? child.getMeasuredWidth() : child.getMeasuredHeight();
            fixed += main[i];
            cross = Math.max(cross, row ? child.getMeasuredHeight() : child.getMeasuredWidth());
        }
        int weighted = 0;
        if (totalWeight > 0) {
            int remaining = Math.max(0, mainMax - fixed - gaps);
            float left = totalWeight;
            int rest = remaining;
            for (int i = 0; i < n; i++) {
                View child = children.get(i);
                float weight = NodeView.weight(child);
                if (weight <= 0) {
                    continue;
                }
                int share = Math.round(rest * weight / left);
                left -= weight;
                rest -= share;
                measureAxis(child, row, NodeView.weightFill(child) ? share : 0, share, crossMax);
                main[i] = row ? child.getMeasuredWidth() : child.getMeasuredHeight();
                weighted += main[i];
                cross = Math.max(cross, row ? child.getMeasuredHeight() : child.getMeasuredWidth());
            }
        }
        int mainSize = clamp(Math.max(fixed + weighted + gaps, mainMin), mainMin, mainMax);
        int crossSize = clamp(cross, crossMin, crossMax);
        int[] positions = arrangement.arrange(mainSize, main, gap);
        for (int i = 0; i < n; i++) {
            View child = children.get(i);
            Object align = NodeView.align(child) != null ? NodeView.align(child) : alignment;
            if (row) {
                xs[i] = positions[i];
                ys[i] = Alignment.offset(Alignment.vertical(align, -1), child.getMeasuredHeight(), crossSize);
            } else {
                ys[i] = positions[i];
                xs[i] = Alignment.offset(Alignment.horizontal(align, -1), child.getMeasuredWidth(), crossSize);
            }
        }
        return row ? new int[] {mainSize, crossSize} : new int[] {crossSize, mainSize};
    }

    private static void measureAxis(View child, boolean row, int mainMin, int mainMax, int crossMax) {
        if (row) {
            NodeView.measure(child, mainMin, mainMax, 0, crossMax);
        } else {
            NodeView.measure(child, 0, crossMax, mainMin, mainMax);
        }
    }

    /**
     * Every child is measured and given a place here, while Compose's LazyVerticalGrid measures
     * only the items in its viewport.
     */
    private int[] grid(NodeView node, List<View> children, int[] c, int[] xs, int[] ys) {
        float density = Graphics.density(node.getContext());
        int hGap = Math.round(crossSpacing * density);
        int vGap = Math.round(arrangement.spacing * density);
        int width = c[1] == INF ? c[0] : c[1];
        float cell = (width - hGap * (columns - 1)) / (float) columns;
        int y = 0;
        int column = 0;
        int rowHeight = 0;
        boolean rowOpen = false;
        for (int i = 0; i < children.size(); i++) {
            View child = children.get(i);
            int span = child instanceof NodeView ? Math.max(1, Math.min(columns, ((NodeView) child).span)) : 1;
            if (column + span > columns) {
                y += rowHeight + vGap;
                column = 0;
                rowHeight = 0;
            }
            int w = Math.round(cell * span + hGap * (span - 1));
            NodeView.measure(child, w, w, 0, INF);
            xs[i] = Math.round(column * (cell + hGap));
            ys[i] = y;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            rowOpen = true;
            column += span;
        }
        int height = rowOpen ? y + rowHeight : 0;
        return new int[] {clamp(width, c[0], c[1]), clamp(height, c[2], c[3])};
    }

    /**
     * Every page is measured at the full width and offset by (index - current page) times that
     * width, so the current page sits at x 0, as a snap; Compose's HorizontalPager measures only
     * the pages near the viewport and places them by the scroll offset.
     */
    private int[] pager(List<View> children, int[] c, int[] xs, int[] ys) {
        int height = c[2];
        int width = c[1] == INF ? c[0] : c[1];
        for (View child : children) {
            NodeView.measure(child, width, width, 0, c[3]);
            height = Math.max(height, child.getMeasuredHeight());
        }
        int current = pager == null ? 0 : pager.getCurrentPage();
        for (int i = 0; i < children.size(); i++) {
            xs[i] = (i - current) * width;
            ys[i] = 0;
        }
        return new int[] {width, clamp(height, c[2], c[3])};
    }
}
