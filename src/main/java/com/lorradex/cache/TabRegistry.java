package com.lorradex.cache;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The host's tab bars, one per activity: their tabs and selected index, for TabTracker to read. */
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

    /** Registers an activity's tab bar; the latest one registered is the current one. */
    public static synchronized void register(Activity activity, TabState state) {
        if (activity == null || state == null) return;
        sStates.put(activity, state);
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
