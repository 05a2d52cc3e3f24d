package com.lorradex.wc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import com.adsdk.dynamic.DynamicBaseWidget;
import com.adsdk.model.MaterialData;
import com.adsdk.widget.CircleLongPressView;
import com.adsdk.widget.ShakeAnimationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The container lays the overlay that its material names over the widget, and a finished gesture reaches the widget's click listener. */
@RunWith(RobolectricTestRunner.class)
public class InteractViewContainerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<View> clicks = new ArrayList<>();

    private InteractViewContainer container(String type) throws Exception {
        DynamicBaseWidget widget = new DynamicBaseWidget(app);
        widget.setDynamicClickListener(clicks::add);
        InteractViewContainer container = new InteractViewContainer(app, widget, new MaterialData(new JSONObject("{\"interact_type\":\"" + type + "\"}")));
        container.start();
        container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 400, 800);
        return container;
    }

    private static void gesture(View view, float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void gesturesOnTheOverlayReachTheListener() throws Exception {
        // Tap: a guide over a dim layer; the tap clicks and hides the container.
        InteractViewContainer tap = container("1");
        assertEquals(2, tap.getChildCount());
        gesture(tap, 100, 100, 101, 101);
        assertEquals(1, clicks.size());
        assertEquals(View.GONE, tap.getVisibility());

        // Slide: a tap does nothing, an upward slide over a quarter of the height clicks.
        InteractViewContainer slide = container("2");
        assertTrue(slide.contentView instanceof CircleLongPressView);
        gesture(slide, 200, 700, 200, 700);
        assertEquals(1, clicks.size());
        gesture(slide, 200, 700, 200, 300);
        assertEquals(2, clicks.size());

        // Shake: the shake guide takes no touch and cannot be activated.
        InteractViewContainer shake = container("16");
        assertTrue(shake.contentView instanceof ShakeAnimationView);
        assertEquals(2, ((ShakeAnimationView) shake.contentView).getShakeLayout().getTag());
        gesture(shake, 100, 100, 101, 101);
        shake.activate();
        assertEquals(2, clicks.size());
        assertEquals(View.VISIBLE, shake.getVisibility());
    }
}
