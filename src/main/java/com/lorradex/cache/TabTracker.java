/*
 * Keeps the selected tab's index and display name in shared static state, fed from three places.
 * These are TrackingDelegate events on views registered through trackView, polling of
 * TabRegistry.getCurrentIndex while the tracked view is visible, and a lookup of tab state in the
 * current Activity that runs at most once between resets. Names are cached in currentName with
 * lastUpdateTime, and resolveCurrentName resolves again once a name is stale or while it is an
 * unconfirmed "Tab-" fallback. getCurrentName resolves directly on the main thread; elsewhere it
 * reads only cached state and posts refreshTask through BackgroundExecutor.
 */
package com.lorradex.cache;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.View.AccessibilityDelegate;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.bytedance.component.sdk.annotation.MainThread;
import com.lorradex.executor.BackgroundExecutor;
import com.lorradex.annotation.Metadata;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@Metadata(mv = {0, 1, 575, 49})
public final class TabTracker {
    // In milliseconds; a click or select event closer than this to the last accepted one is
    // ignored.
    private static final long DEBOUNCE_INTERVAL = 300;
    // A cached name older than this many milliseconds is resolved again.
    private static final long STALE_TIMEOUT = 15000;
    // The number of consecutive "Tab-" fallback resolutions needed before such a fallback is
    // served from cache.
    private static final int REPEAT_LIMIT = 3;

    // Weak keys let views be collected. Each tracked view and all its descendants map to the
    // TabItem given to trackView.
    public static final Map<View, TabRegistry.TabItem> viewItems = new WeakHashMap<>();
    // Marks views already wrapped with a TrackingDelegate, so installDelegate does not wrap them
    // twice.
    public static final Map<View, Boolean> delegatedViews = new WeakHashMap<>();

    // -1 means no tab is known. The field is volatile because getCurrentName reads it off the main
    // thread.
    public static volatile int tabIndex = -1;
    public static long lastEventTime = 0;
    public static boolean active = false;

    public static final Rect visibleRect = new Rect();

    // Held weakly; syncTabIndex polls the registry only while this view is on screen.
    public static WeakReference<View> trackedView;
    // Set once reflection on the private delegate field fails, so it is not tried again.
    // accessibilityDelegateField caches the opened field.
    public static boolean delegateFailed = false;
    public static Field accessibilityDelegateField = null;

    public static long lastUpdateTime = 0;
    // Counts consecutive resolutions that produced a "Tab-" fallback name.
    public static int tabRepeatCount = 0;

    public static volatile String currentName = null;

    public static final AtomicBoolean refreshPending = new AtomicBoolean(false);
    // Set by refreshFromActivity and cleared only by reset, so the Activity lookup runs at most
    // once between resets.
    public static final AtomicBoolean lookupPending = new AtomicBoolean(false);

    public static final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Cleared before resolving so getCurrentName can queue the next refresh even if this
            // one fails; all throwables are swallowed.
            refreshPending.set(false);
            try {
                getName();
            } catch (Throwable ignored) {
            }
        }
    };

    public static int getSelectedTabIndex() {
        return tabIndex;
    }

    @MainThread
    public static void enable() {
        active = true;
    }

    @MainThread
    public static void disable() {
        active = false;
    }

    private static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    // Passing null stops visibility polling in syncTabIndex.
    @MainThread
    public static void setTrackedView(View view) {
        trackedView = view == null ? null : new WeakReference<>(view);
    }

    @MainThread
    public static void selectTab(int index) {
        setTabIndex(index);
        updateCurrentName(buildTabName(index));
    }

    @MainThread
    public static int getTabIndex() {
        return tabIndex;
    }

    public static int setTabIndex(int i) {
        tabIndex = i;
        return i;
    }

    public static long setLastEventTime(long l) {
        lastEventTime = l;
        return l;
    }

    // Recurses over the whole subtree, mapping every descendant to the same item and wrapping its
    // delegate, so a click on any child reports the tab.
    @MainThread
    public static void trackView(View view, TabRegistry.TabItem item) {
        if (view == null) return;
        viewItems.put(view, item);
        installDelegate(view);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                trackView(vg.getChildAt(i), item);
            }
        }
    }

    @MainThread
    private static void installDelegate(View view) {
        if (delegatedViews.containsKey(view)) return;
        AccessibilityDelegate existingDelegate = getViewDelegate(view);
        // Skipping an existing TrackingDelegate avoids wrapping one tracker inside another.
        if (existingDelegate instanceof TabTracker.TrackingDelegate) return;
        // The previous delegate is kept inside the wrapper and still receives every event.
        view.setAccessibilityDelegate(new TrackingDelegate(existingDelegate));
        delegatedViews.put(view, true);
    }

    @MainThread
    private static AccessibilityDelegate getViewDelegate(View view) {
        // API 29 and later expose the delegate publicly; older levels read the private
        // mAccessibilityDelegate field by reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            return view.getAccessibilityDelegate();
        }
        if (delegateFailed) return null;
        try {
            if (accessibilityDelegateField == null) {
                accessibilityDelegateField = View.class.getDeclaredField("mAccessibilityDelegate");
                accessibilityDelegateField.setAccessible(true);
            }
            Object field = accessibilityDelegateField.get(view);
            return field instanceof AccessibilityDelegate ? (AccessibilityDelegate) field : null;
        } catch (Throwable ignore) {
            // Returning null here means installDelegate wraps no previous delegate.
            delegateFailed = true;
            return null;
        }
    }

    @MainThread
    public static void clearViewItems() {
        viewItems.clear();
    }

    @MainThread
    private static void updateCurrentName(String name) {
        // Null becomes an empty string, and the time stamp restarts the 15 s freshness window.
        currentName = name == null ? "" : name;
        lastUpdateTime = System.currentTimeMillis();
    }

    // Unlike clearState, this also forgets the index, stops polling, allows the Activity lookup
    // again and forgets which views were wrapped. viewItems and trackedView are left in place.
    @MainThread
    public static void reset() {
        tabIndex = -1;
        active = false;
        clearState();
        lookupPending.set(false);
        tabRepeatCount = 0;
        delegatedViews.clear();
    }

    @MainThread
    public static void clearState() {
        // A null name and a zero time force the next resolveCurrentName to resolve again.
        currentName = null;
        lastUpdateTime = 0;
        tabRepeatCount = 0;
    }

    public static void setCurrentName(String name) {
        updateCurrentName(name);
    }

    @MainThread
    public static void syncTabIndex() {
        // Polls only while enabled and while the tracked view is visible; a negative registry
        // index is ignored.
        if (!active || !isTrackedViewVisible()) return;
        int dynamic = TabRegistry.getCurrentIndex();
        if (dynamic < 0) return;
        boolean changed = dynamic != tabIndex;
        // The name is rebuilt only when the index changes or none was known, so an unchanged index
        // keeps the cached name.
        if (changed || tabIndex < 0) {
            setTabIndex(dynamic);
            updateCurrentName(buildTabName(dynamic));
        }
    }

    // Falls back to "Tab-" plus the index when TabRegistry has no tab there or its name is empty;
    // for example, index 3 with two tabs gives "Tab-3".
    public static String buildTabName(int index) {
        List<TabRegistry.TabItem> items = TabRegistry.getTabs();
        String fallback = "Tab-" + index;
        if (items != null && index >= 0 && index < items.size()) {
            String title = items.get(index).getName();
            if (!TextUtils.isEmpty(title)) return title;
        }
        return fallback;
    }

    @MainThread
    private static boolean isTrackedViewVisible() {
        WeakReference<View> ref = trackedView;
        if (ref == null) return false;
        View view = ref.get();
        if (view == null || !view.isAttachedToWindow()) return false;
        if (view.getVisibility() != View.VISIBLE) return false;
        // Requires attachment, VISIBLE state, a non-zero size and some on-screen area.
        // getGlobalVisibleRect writes into the shared visibleRect.
        return view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(visibleRect);
    }

    @MainThread
    private static String resolveCurrentName() {
        long now = System.currentTimeMillis();
        String cached = currentName;
        boolean fallback = cached != null && cached.startsWith("Tab-");
        boolean healPending = fallback && tabRepeatCount >= REPEAT_LIMIT;
        // A cached name is served while under 15 s old, unless it is a "Tab-" fallback that has
        // not yet repeated REPEAT_LIMIT times.
        if (cached != null && (!fallback || healPending) && now - lastUpdateTime < STALE_TIMEOUT) {
            return cached;
        }
        // Polling runs first; the Activity lookup is tried only if no name resulted and
        // TabRegistry holds no tabs.
        syncTabIndex();
        if (currentName == null && (TabRegistry.getTabs() == null || TabRegistry.getTabs().isEmpty())) {
            refreshFromActivity();
        }
        String resolved = currentName;
        if (resolved == null) {
            resolved = "";
        }
        // Example: a cached "Tab-1" with count 2 is resolved again. Another "Tab-1" raises the
        // count to 3, and later calls get the cache until it turns stale.
        if (resolved.startsWith("Tab-")) {
            tabRepeatCount = fallback ? tabRepeatCount + 1 : 1;
        } else {
            tabRepeatCount = 0;
        }
        // Even an empty result is cached with the current time, so it is returned without
        // resolving again for the next 15 s.
        currentName = resolved;
        lastUpdateTime = now;
        return resolved;
    }

    @MainThread
    private static void refreshFromActivity() {
        if (lookupPending.get()) return;
        lookupPending.set(true);
        try {
            Activity activity = ActivityTracker.getCurrentActivity();
            if (activity == null) return;
            TabRegistry.TabState state = TabRegistry.findTabState(activity);
            // The Activity's tab state is used only when its index falls inside its item list.
            // Success also sets active, so later polling runs.
            if (state != null && state.items != null && !state.items.isEmpty() && state.index >= 0 && state.index < state.items.size()) {
                active = true;
                selectTab(state.index);
            }
        } catch (Throwable ignored) {
        }
    }

    // Builds an off-main-thread fallback from TabRegistry.getItems: "Home-Tab-0" for an item named
    // Home at index 0, "Tab-0" otherwise, and null when no index is known.
    private static String lookupTabName() {
        int i = tabIndex;
        if (i < 0) return null;
        List<TabRegistry.TabItem> items = TabRegistry.getItems();
        if (items != null && i < items.size()) {
            TabRegistry.TabItem item = items.get(i);
            if (item != null && !TextUtils.isEmpty(item.name)) {
                return item.name + "-Tab-" + i;
            }
        }
        return "Tab-" + i;
    }

    // Wraps a view's previous accessibility delegate and forwards every event to it. Afterwards it
    // records the tab when the host view is clicked or selected.
    @Metadata(mv = {0, 1, 575, 515})
    public static final class TrackingDelegate extends AccessibilityDelegate {
        public final AccessibilityDelegate wrappedDelegate;
        public boolean dispatching;

        public TrackingDelegate(AccessibilityDelegate wrappedDelegate) {
            this.wrappedDelegate = wrappedDelegate;
        }

        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
            // A nested call made while forwarding takes the default path, so a wrapped delegate
            // that re-sends through the host cannot loop back here.
            if (dispatching) {
                super.sendAccessibilityEvent(host, eventType);
                return;
            }
            dispatching = true;
            try {
                if (wrappedDelegate != null) {
                    wrappedDelegate.sendAccessibilityEvent(host, eventType);
                } else {
                    super.sendAccessibilityEvent(host, eventType);
                }
            } finally {
                // Reset in finally so an exception from the wrapped delegate does not leave the
                // flag stuck.
                dispatching = false;
            }
            // Tab updates happen after forwarding, and only for click and selection events.
            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED || eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
                long now = System.currentTimeMillis();
                // lastEventTime is static, so the 300 ms debounce spans all tracked views, not
                // each view separately.
                if (now - getLastEventTime() < DEBOUNCE_INTERVAL) return;
                setLastEventTime(now);
                // Views never passed to trackView have no item and change nothing.
                TabRegistry.TabItem item = (TabRegistry.TabItem) getViewItems().get(host);
                if (item != null) {
                    setTabIndex(item.index);
                    setCurrentName(item.getName());
                    getSelectedTabIndex();
                }
            }
        }
    }

    public static String getName() {
        return resolveCurrentName();
    }

    // Off the main thread this never touches views. It returns any cached name, and refreshPending
    // allows at most one refresh queued on the main thread at a time.
    public static String getCurrentName() {
        if (isMainThread()) {
            return resolveCurrentName();
        }
        long now = System.currentTimeMillis();
        String cached = currentName;
        boolean fresh = cached != null && now - lastUpdateTime < STALE_TIMEOUT;
        // compareAndSet lets only the first caller that sees a stale name post refreshTask; the
        // flag stays set until the task runs.
        if (!fresh && refreshPending.compareAndSet(false, true)) {
            BackgroundExecutor.post(refreshTask);
        }
        if (fresh) return cached;
        // A stale name is still returned right away rather than waiting for the refresh.
        if (cached != null) return cached;
        // With nothing cached, a name is built from the index alone without touching views.
        String name = lookupTabName();
        return name != null ? name : "";
    }

    public static Map getViewItems() {
        return viewItems;
    }

    public static long getLastEventTime() {
        return lastEventTime;
    }

    public static AtomicBoolean getRefreshPending() {
        return refreshPending;
    }
}
