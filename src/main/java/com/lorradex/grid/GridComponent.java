/*
 * Builds a scrolling grid of cells from one template widget and a JSON array, giving each array
 * entry its own inflated copy of the template's binding, bound to that entry. setAttribute fills
 * the layout fields. updateView pushes direction and spacing to the UgenGridView. Both updateView
 * and size changes reported by the view rebuild every cell. A rebuild adds cells only once a
 * template with a positive fixed size along the scroll axis exists and the view has a positive
 * size. In "column" direction cells fill horizontal lines of columns cells, with width split from
 * the view width and height taken from the template; "row" direction swaps the axes.
 */
package com.lorradex.grid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.binding.Bindings;
import com.lorradex.binding.ItemBinder;
import com.lorradex.annotation.Metadata;
import com.lorradex.parser.DimenParser;
import com.lorradex.parser.IntParser;
import com.lorradex.util.JsonParser;
import com.lorradex.widget.BaseWidget;
import com.lorradex.widget.ComponentBase;

import org.json.JSONArray;
import org.json.JSONObject;

@Metadata(value = {0, 1, 498, 36})
public class GridComponent extends ComponentBase<UgenGridView> implements com.lorradex.lifecycle.GridListener {
    // Binding of the template widget; it stays null until a child is added, and while it is null
    // no cells are built.
    public Bindings.Binding binding;
    // Template layout height clamped to at least 0; it is the cell height in "column" direction.
    public int fixedHeight;
    // Template layout width clamped to at least 0; it is the cell width in "row" direction.
    public int fixedWidth;
    // Shared spacing used for rowGap or columnGap while that one is still Integer.MIN_VALUE.
    public int gap;
    // First child widget added; later children are ignored.
    public BaseWidget template;
    public JSONArray dataList;
    public String gridDirection = "column";
    public int columns = 3;
    public int rows = 3;
    // Integer.MIN_VALUE marks the value as unset, so getRowGap and getColumnGap fall back to gap.
    public int rowGap = Integer.MIN_VALUE;
    public int columnGap = Integer.MIN_VALUE;

    @Override
    public View createView() {
        return createGridView();
    }

    @Override
    public void updateView() {
        super.updateView();
        UgenGridView view = getGridView();
        if (view == null) {
            return;
        }
        // Direction and spacing must reach the view before rebuildCells, because addCell and the
        // line setup read them to pick orientation and margins.
        view.setGridDirection(gridDirection);
        view.setHorizontalSpacing(getColumnGap());
        view.setVerticalSpacing(getRowGap());
        rebuildCells(view);
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        switch (name) {
            case "columnGap":
                // The int cast truncates the parsed dimension to whole pixels.
                columnGap = (int) DimenParser.parse(context, value);
                break;
            case "rowGap":
                rowGap = (int) DimenParser.parse(context, value);
                return;
            case "gap":
                gap = (int) DimenParser.parse(context, value);
                return;
            case "rows":
                rows = parseCount(value);
                return;
            case "gridDirection":
                // Any value other than "row", including null, selects "column".
                if ("row".equals(value)) {
                    gridDirection = "row";
                    return;
                }
                gridDirection = "column";
                return;
            case "columns":
                columns = parseCount(value);
                return;
            case "dataList":
                // Null is passed as the fallback, and a null dataList produces no cells.
                dataList = JsonParser.parseArray(value, (JSONArray) null);
                return;
            default:
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding only after a real size avoids clearing the grid for a view that could not be
        // refilled at zero size.
        if (w > 0 && h > 0) {
            rebuildCells(getGridView());
        }
    }

    // Number of lines needed for the given number of cells (rounded up, at least 1)
    private int lineCount(int count, int perLine) {
        // Zero or negative counts give zero lines.
        if (count <= 0) {
            return 0;
        }
        // Ceiling division with perLine clamped to at least 1: 7 items at 3 per line give (3 + 7 -
        // 1) / 3 = 3 lines.
        return Math.max((Math.max(perLine, 1) + count - 1) / Math.max(perLine, 1), 1);
    }

    @Override
    public void addChild(BaseWidget child) {
        // Both addChild overloads route to setTemplate, and the layout params are dropped.
        setTemplate(child);
    }

    @Override
    public void addChild(BaseWidget child, ViewGroup.LayoutParams params) {
        setTemplate(child);
    }

    private void rebuildCells(UgenGridView view) {
        if (view == null) {
            return;
        }
        // Every rebuild starts from an empty grid, discarding earlier cells and their binders.
        view.clear();
        if (binding != null && isLayoutReady()) {
            int itemCount = getItemCount();
            if (itemCount <= 0) {
                return;
            }
            int width = view.getWidth();
            int height = view.getHeight();
            // Cell sizes come from the measured view size, so nothing is added before layout.
            if (width > 0 && height > 0) {
                // Example in "column" direction: width 1000, padding 20 on each side, 3 columns
                // and a gap of 10 give cells (1000 - 40 - 20) / 3 = 313 pixels wide.
                int cellWidth = computeCellWidth(width);
                int cellHeight = computeCellHeight(height);
                int perLine = getCellsPerLine();
                int totalLines = lineCount(itemCount, perLine);
                for (int i = 0; i < itemCount; i++) {
                    // Item i goes to line i / perLine at position i % perLine: with 3 per line,
                    // item 4 is the second cell of the second line.
                    int indexInLine = i % perLine;
                    int lineIndex = i / perLine;
                    // The final item counts as last in its line even when the line is short, so it
                    // gets no trailing margin.
                    boolean isLastColumn = indexInLine == perLine - 1 || i == itemCount - 1;
                    boolean isLastRow = lineIndex == totalLines - 1;
                    // A fresh binder and view are inflated for every item; if inflation fails the
                    // item is skipped, and later items keep their computed positions.
                    GridComponent.CellHolder holder = buildBindingItem();
                    if (holder != null) {
                        view.addCell(GridComponent.CellHolder.getView(holder), lineIndex, isLastColumn, isLastRow, cellWidth, cellHeight);
                        GridComponent.CellHolder.getBinder(holder).bind(getItemAt(i));
                    }
                }
            }
        }
    }

    public GridComponent(Context context) {
        super(context);
    }

    private JSONObject getItemAt(int index) {
        JSONArray dataList;
        Object item;
        // A negative index, a missing dataList, an index past the end (opt gives null) or a
        // non-object entry all lead to a new empty JSONObject, so each cell is still bound.
        if (index >= 0 && (dataList = this.dataList) != null) {
            item = dataList.opt(index);
        } else {
            item = null;
        }
        if (item instanceof JSONObject) {
            return (JSONObject) item;
        }
        return new JSONObject();
    }

    // Ready means a template binding exists and the template has a positive fixed size along the
    // scroll axis: width in "row" direction, height in "column" direction.
    private boolean isLayoutReady() {
        if (binding == null) {
            return false;
        }
        if ("row".equals(gridDirection)) {
            return fixedWidth > 0;
        }
        return fixedHeight > 0;
    }

    private int getColumnGap() {
        int columnGap = this.columnGap;
        // An explicit columnGap wins; otherwise the shared gap applies.
        if (columnGap != Integer.MIN_VALUE) {
            return columnGap;
        }
        return gap;
    }

    private int getCellsPerLine() {
        // Cells per line are the rows count in "row" direction and the columns count otherwise,
        // with 3 replacing non-positive values.
        if ("row".equals(gridDirection)) {
            int rows = this.rows;
            if (rows > 0) {
                return rows;
            }
            return 3;
        }
        int columns = this.columns;
        if (columns > 0) {
            return columns;
        }
        return 3;
    }

    private int computeCellWidth(int availableWidth) {
        if ("row".equals(gridDirection)) {
            return fixedWidth;
        }
        // Width left after horizontal padding and the gaps between columns, split evenly and never
        // below 1 pixel.
        return Math.max((availableWidth - (int) paddingLeft - (int) paddingRight - (columns - 1) * getColumnGap()) / columns, 1);
    }

    // The first child widget becomes the template for every cell
    private void setTemplate(BaseWidget template) {
        // Only the first non-null template is accepted. Negative layout sizes become 0, which
        // keeps isLayoutReady false on that axis.
        if (template != null && this.template == null) {
            this.template = template;
            binding = template.getBinding();
            children.add(template);
            fixedWidth = Math.max(template.getLayoutWidth(), 0);
            fixedHeight = Math.max(template.getLayoutHeight(), 0);
        }
    }

    private GridComponent.CellHolder buildBindingItem() {
        // Each cell gets its own ItemBinder sharing the component's host, listener, resolver and
        // environment, so its data binding stays separate from other cells.
        ItemBinder binder = new ItemBinder(context);
        binder.attach(null, host);
        binder.setListener(listener);
        binder.setResolver(resolver);
        binder.setEnvironment(environment);
        BaseWidget<View> widget = binder.inflate(binding);
        if (widget != null && widget.getView() != null) {
            binder.setRoot(widget);
            View view = widget.getView();
            // The cell view fills the FrameLayout wrapper that addCell sizes.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return new GridComponent.CellHolder(binder, view);
        }
        return null;
    }

    private UgenGridView getGridView() {
        View view = this.view;
        // Null before a grid view exists or when the view is another type; callers then skip their
        // work.
        if (view instanceof UgenGridView) {
            return (UgenGridView) view;
        }
        return null;
    }

    private int getDataCount() {
        JSONArray dataList = this.dataList;
        if (dataList != null) {
            return dataList.length();
        }
        return 0;
    }

    private int computeCellHeight(int availableHeight) {
        if ("column".equals(gridDirection)) {
            return fixedHeight;
        }
        // Example in "row" direction: height 600, no padding, 3 rows and a row gap of 0 give cells
        // 200 pixels high.
        return Math.max((availableHeight - (int) paddingTop - (int) paddingBottom - (rows - 1) * getRowGap()) / rows, 1);
    }

    private int getRowGap() {
        int rowGap = this.rowGap;
        if (rowGap != Integer.MIN_VALUE) {
            return rowGap;
        }
        return gap;
    }

    private int getItemCount() {
        // With no usable template size the data count is ignored and no cells are built.
        if (isLayoutReady()) {
            return getDataCount();
        }
        return 0;
    }

    private int parseCount(String value) {
        // Unparseable input and non-positive counts both end up as 3.
        int count = IntParser.parse(value, 3);
        if (count > 0) {
            return count;
        }
        return 3;
    }

    public UgenGridView createGridView() {
        UgenGridView view = new UgenGridView(context);
        // The component registers as listener so the view's size changes reach onSizeChanged and
        // trigger a rebuild.
        view.setGridListener(this);
        return view;
    }

    @Metadata(value = {0, 1, 498, 41})
    public static class CellHolder {
        public final ItemBinder binder;
        public final View view;

        private CellHolder(ItemBinder binder, View view) {
            this.binder = binder;
            this.view = view;
        }

        public static View getView(GridComponent.CellHolder holder) {
            return holder.view;
        }

        public static ItemBinder getBinder(GridComponent.CellHolder holder) {
            return holder.binder;
        }
    }
}
