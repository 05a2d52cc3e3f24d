/*
 * Builds a bar of two tabs, each a FrameLayout holding a TextView, and checks TabTracker against
 * it. One test checks that clicks on tracked views select tabs and are debounced. The other checks
 * that the tracker reads the selected tab from TabRegistry, directly or through the activity in
 * front. TabTracker and TabRegistry hold static state, which setUp clears before each test.
 */
package com.lorradex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabTrackerTest {
    private Activity activity;
    private LinearLayout bar;
    /**
     * Hot is tab 0 and News is tab 1.
     */
    private final List<TabRegistry.TabItem> items = Arrays.asList(new TabRegistry.TabItem("Hot", 0), new TabRegistry.TabItem("News", 1));

    @Before
    public void setUp() {
        TabTracker.reset();
        // A last event time of 0 keeps the first click of a test outside the 300 ms window.
        TabTracker.setLastEventTime(0);
        TabRegistry.setCurrent(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = new LinearLayout(activity);
        for (TabRegistry.TabItem item : items) {
            FrameLayout tab = new FrameLayout(activity);
            tab.addView(new TextView(activity));
            bar.addView(tab, new LinearLayout.LayoutParams(100, 100));
        }
        activity.setContentView(bar);
        // Running the main looper's queued work lets the content view settle before the tracker
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A click on any view of a tracked tab selects that tab and still reaches the view's own
    // delegate; a second click within 300 ms is dropped.
    @Test
    public void clickOnTrackedTabSelectsIt() {
        List<Integer> forwarded = new ArrayList<>();
        View hot = bar.getChildAt(0);
        hot.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                forwarded.add(eventType);
            }
        });
        TabTracker.trackView(hot, items.get(0));
        TabTracker.trackView(bar.getChildAt(1), items.get(1));

        ((FrameLayout) bar.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(1, TabTracker.getTabIndex());
        assertEquals("News", TabTracker.getCurrentName());

        // Stamping the last event time to now puts the next click inside the 300 ms window, so it
        // is dropped.
        TabTracker.setLastEventTime(System.currentTimeMillis());
        hot.performClick();
        assertEquals(1, TabTracker.getTabIndex());
        // Only one click event, the dropped one on the Hot tab, reached that tab's own delegate.
        assertEquals(Arrays.asList(AccessibilityEvent.TYPE_VIEW_CLICKED), forwarded);
    }

    // Once enabled, a visible tracked view takes the selected tab from the registry's tab bar; with
    // none in front, the current activity's bar gives the index, named by the "Tab-<n>" fallback.
    @Test
    public void enabledTrackerReadsTheRegistry() {
        TabTracker.enable();
        TabTracker.setTrackedView(bar);
        // The registry's state says tab 1 is selected, which names it News.
        TabRegistry.setCurrent(new TabRegistry.TabState(items, 1));
        assertEquals("News", TabTracker.getName());
        assertEquals(1, TabTracker.getSelectedTabIndex());

        TabTracker.reset();
        TabRegistry.setCurrent(null);
        // Installing the activity tracker lets the activity set up next count as the one in front.
        ActivityTracker.install(activity.getApplication());
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        TabRegistry.register(front, new TabRegistry.TabState(items, 0));
        assertEquals("Tab-0", TabTracker.getName());
        assertEquals(0, TabTracker.getTabIndex());
        // The tracker stays active after reset, because enable was called earlier in this test.
        assertTrue(TabTracker.active);
    }
}
