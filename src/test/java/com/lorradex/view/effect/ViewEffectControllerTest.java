/*
 * Builds a widget tree from JSON through a Bindings registry, puts it in a UGTimerContainer, binds
 * two effect styles and checks the changes on the child views. Box is the "box" type: a
 * ComponentBase around a FrameLayout. The layout helper measures the tree at exactly 200x200. It
 * runs again after bind, because the new width only shows after another layout pass.
 */
package com.lorradex.view.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.lorradex.binding.Bindings;
import com.lorradex.binding.ItemBinder;
import com.lorradex.style.EffectStyle;
import com.lorradex.widget.BaseWidget;
import com.lorradex.widget.ComponentBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding puts the click style on "skip" widgets and the long style on the others, and unbinding takes the layers off. */
@RunWith(RobolectricTestRunner.class)
public class ViewEffectControllerTest {

    /** The caller's container widget: a FrameLayout. */
    static class Box extends ComponentBase<FrameLayout> {
        /**
         * This constructor's shape lets Box::new be registered as the factory for "box".
         */
        Box(Context context) {
            super(context);
        }

        @Override
        public View createView() {
            return new FrameLayout(context);
        }
    }

    private static void layout(View view) {
        // Both specs are EXACTLY 200, so the root takes that size whatever its children ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
    }

    @Test
    public void bindPutsEffectLayersOnTheViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bindings types = new Bindings();
        types.register("box", Box::new);
        ItemBinder binder = new ItemBinder(app);
        binder.setResolver(types);
        // The outer box gets two children: the first is marked skip and has a background colour,
        // and the second is marked press with a size of 100x40 px.
        BaseWidget<View> box = binder.inflate(new Bindings.Binding(new JSONObject("{\"type\":\"box\",\"children\":["
                + "{\"type\":\"box\",\"attributes\":{\"effect\":\"skip\",\"backgroundColor\":\"#FF336699\"}},"
                + "{\"type\":\"box\",\"attributes\":{\"effect\":\"press\",\"width\":\"100px\",\"height\":\"40px\"}}]}")));
        // The children keep the order of the JSON array: index 0 is the skip box and index 1 the
        // press box.
        View tapped = ((ComponentBase<?>) box).children.get(0).getView();
        View pressed = ((ComponentBase<?>) box).children.get(1).getView();
        UGTimerContainer container = new UGTimerContainer(app);
        container.addView(box.getView());
        // The first layout gives the views their sizes before bind reads them.
        layout(container);

        ViewEffectController controller = new ViewEffectController();
        // The first style is the click style that goes on skip widgets, and the second is the long
        // style that goes on the others.
        controller.bind(box, container, new EffectStyle(new JSONObject("{\"alpha\":0.5,\"cornerRadius\":8}")),
                new EffectStyle(new JSONObject("{\"width\":300}")));
        layout(container);

        // The click style: the colour takes alpha 0x80 and rounded corners, and the view clips to them.
        GradientDrawable background = (GradientDrawable) tapped.getBackground();
        // Alpha 0.5 times 255 is 127.5, which rounds to 0x80 and replaces the FF alpha; the RGB
        // part 336699 is kept.
        assertEquals(0x80336699, background.getColor().getDefaultColor());
        assertEquals(8f, background.getCornerRadius(), 0f);
        assertTrue(tapped.getClipToOutline());
        // The long style: 300 px wide, of which the container shows the first 200.
        assertEquals(300, pressed.getWidth());
        // visibleRects holds each view's visible part in its own coordinates: 300 px is cut to the
        // container's 200, and the 40 px height is kept.
        assertEquals(new Rect(0, 0, 200, 40), container.visibleRects.get(pressed));

        controller.unbind();
        assertFalse(tapped.getClipToOutline());
        // unbind turns the clipping off and empties the container's visible rectangles.
        assertTrue(container.visibleRects.isEmpty());
    }
}
