package com.lorradex.cache;

import java.util.LinkedHashSet;
import java.util.List;

/** In-memory copy of the earlier show-history days, so loadHistory reads them from the DB only once. */
public final class ShowCache {
    private static volatile long[] sDays = new long[0];

    /** One show count of a component, page and tab, as a row of hty_show holds it. */
    public static final class ShowRecord {
        public final String componentId;
        public final String showId;
        public final String pageName;
        public final String tabName;
        public final int count;

        public ShowRecord(String componentId, String showId, String pageName, String tabName, int count) {
            this.componentId = componentId;
            this.showId = showId;
            this.pageName = pageName;
            this.tabName = tabName;
            this.count = count;
        }
    }

    public static long[] getDays() {
        return sDays.clone();
    }

    // Keeps the first n distinct days of the list, in the list's order.
    public static void putDays(List<Long> days, int n) {
        LinkedHashSet<Long> kept = new LinkedHashSet<>();
        if (days != null) {
            for (Long day : days) {
                if (kept.size() >= n) break;
                if (day != null) kept.add(day);
            }
        }
        long[] result = new long[kept.size()];
        int i = 0;
        for (Long day : kept) result[i++] = day;
        sDays = result;
    }
}
