package com.lorradex.cache;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The host's tab bars, the one in front and one per activity: tabs and selected index, for TabTracker. */
public final class TabRegistry {
    private static final Map<Activity, TabState> sStates = new WeakHashMap<>();
    private static volatile TabState sCurrent;

    /** One tab of a tab bar: its title and position. */
    public static final class TabItem {
        public final String name;
        public final int index;

        public TabItem(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public String getName() {
            return name;
        }
    }

    /** An activity's tab bar: its tabs and the selected index (-1 for none), which the host updates. */
    public static final class TabState {
        public final List<TabItem> items;
        public volatile int index;

        public TabState(List<TabItem> items, int index) {
            this.items = Collections.unmodifiableList(new ArrayList<>(items));
            this.index = index;
        }
    }

    /** Registers an activity's tab bar, for when no current one is set. */
    public static synchronized void register(Activity activity, TabState state) {
        if (activity != null && state != null) sStates.put(activity, state);
    }

    /** Sets the tab bar in front (null for none); its index is the selected tab. */
    public static void setCurrent(TabState state) {
        sCurrent = state;
    }

    public static synchronized TabState findTabState(Activity activity) {
        return activity == null ? null : sStates.get(activity);
    }

    public static List<TabItem> getTabs() {
        TabState state = sCurrent;
        return state == null ? null : state.items;
    }

    public static List<TabItem> getItems() {
        return getTabs();
    }

    public static int getCurrentIndex() {
        TabState state = sCurrent;
        return state == null ? -1 : state.index;
    }
}
