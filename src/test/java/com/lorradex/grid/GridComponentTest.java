/*
 * Inflates a grid from JSON through ItemBinder and checks its layout and bindings. Bindings maps
 * the type names "grid" and "text" to widget constructors. The grid's dataList attribute is a JSON
 * array held as a string, and its single child template is repeated once per item, with ${name}
 * filled from each item. After measuring and laying out at 320 by 400, the test inspects the
 * grid's content rows, cell sizes, margins and texts, and checks that a click reaches the binder's
 * listener.
 */
package com.lorradex.grid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorradex.binding.Bindings;
import com.lorradex.binding.ItemBinder;
import com.lorradex.widget.BaseWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A grid inflated from JSON lays its data items out in lines of cells, each cell bound to its item. */
@RunWith(RobolectricTestRunner.class)
public class GridComponentTest {

    /** The caller's leaf widget: a TextView showing its "text" attribute. */
    static class TextWidget extends BaseWidget<TextView> {
        TextWidget(Context context) {
            super(context);
        }

        @Override
        public View createView() {
            return new TextView(context);
        }

        @Override
        public void applyAttributes() {
            // Keeps the base attribute handling and adds only the text.
            super.applyAttributes();
            view.setText(getAttributes().optString("text"));
        }
    }

    @Test
    public void createViewLaysItemsOutInAGrid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bindings types = new Bindings();
        types.register("grid", GridComponent::new);
        types.register("text", TextWidget::new);
        List<View> clicks = new ArrayList<>();
        ItemBinder binder = new ItemBinder(app);
        binder.setResolver(types);
        binder.setListener(clicks::add);
        // Escaping is doubled because dataList is a JSON string inside JSON; it parses to three
        // items named a, b and c.
        JSONObject json = new JSONObject("{\"type\":\"grid\",\"attributes\":{\"columns\":\"2\",\"gap\":\"10px\","
                + "\"dataList\":\"[{\\\"name\\\":\\\"a\\\"},{\\\"name\\\":\\\"b\\\"},{\\\"name\\\":\\\"c\\\"}]\"},"
                + "\"children\":[{\"type\":\"text\",\"attributes\":{\"height\":\"50px\",\"text\":\"item ${name}\"}}]}");
        UgenGridView view = (UgenGridView) binder.inflate(new Bindings.Binding(json)).getView();
        // Exact specs fix the width so the cell width follows: (320 - 10 gap) / 2 = 155.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 400);

        // Three items in two columns: two lines, 10 px apart; cells (320 - 10) / 2 wide and 50 tall.
        LinearLayout content = view.content;
        assertEquals(2, content.getChildCount());
        ViewGroup first = (ViewGroup) content.getChildAt(0);
        ViewGroup second = (ViewGroup) content.getChildAt(1);
        assertEquals(2, first.getChildCount());
        assertEquals(1, second.getChildCount());
        assertEquals(10, ((LinearLayout.LayoutParams) first.getLayoutParams()).bottomMargin);
        LinearLayout.LayoutParams cell = (LinearLayout.LayoutParams) first.getChildAt(0).getLayoutParams();
        assertEquals(155, cell.width);
        assertEquals(50, cell.height);
        // The gap is the right margin of the first cell in a row and not of the last.
        assertEquals(10, cell.rightMargin);
        assertEquals(0, ((LinearLayout.LayoutParams) first.getChildAt(1).getLayoutParams()).rightMargin);
        // Each cell is a ViewGroup wrapping the bound TextView, hence the extra getChildAt(0).
        TextView third = (TextView) ((ViewGroup) second.getChildAt(0)).getChildAt(0);
        assertEquals("item a", ((TextView) ((ViewGroup) first.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("item c", third.getText().toString());

        // A click on a cell reaches the binder's listener.
        third.performClick();
        assertEquals(1, clicks.size());
    }
}
