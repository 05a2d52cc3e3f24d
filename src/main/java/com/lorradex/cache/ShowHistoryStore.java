/*
 * Persists per-day show counts in the hty_show table through DatabaseHelper and reads them back,
 * split into the current day and earlier days. recordShow writes one row per day, component, page
 * and tab, trying an update before an insert. loadHistory chooses up to n days before the current
 * one, first from ShowCache and otherwise from a distinct-day query whose result it stores back
 * into ShowCache. It then reads those days and the current day in one IN query and merges the
 * counts per component and show id. trimHistory deletes rows outside the n newest days, and each
 * public method calls ensureTable before touching the table.
 */
package com.lorradex.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.lorradex.annotation.Metadata;
import com.lorradex.base.AppContext;
import com.lorradex.db.DatabaseHelper;
import com.lorradex.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

@Metadata(mv = {0, 1, 575, 178})
public final class ShowHistoryStore {

    // Two views of one query: currentShows holds rows whose day equals the requested current day,
    // and previousShows holds every other selected day. Both map a component id to its merged show
    // records.
    @Metadata(mv = {0, 1, 575, 698})
    public static final class HistoryResult {
        public final Map<String, ArrayList<ShowCache.ShowRecord>> currentShows;
        public final Map<String, ArrayList<ShowCache.ShowRecord>> previousShows;

        public HistoryResult(Map<String, ArrayList<ShowCache.ShowRecord>> currentShows, Map<String, ArrayList<ShowCache.ShowRecord>> previousShows) {
            this.currentShows = currentShows;
            this.previousShows = previousShows;
        }
    }

    // Stores one count per day, component, page and tab, matching the table key. show_id sits
    // outside the key, so a second show id for the same key replaces the first, and show_count is
    // overwritten with count rather than added to.
    public static void recordShow(long day, ShowCache.ShowRecord record, int count) {
        // Null records and counts of zero or less write nothing.
        if (record == null || count <= 0) return;

        String componentId = record.componentId;
        String showId = record.showId;
        if (TextUtils.isEmpty(componentId) || TextUtils.isEmpty(showId)) return;

        ensureTable();

        // Null page and tab names become empty strings so the key columns can be matched with = in
        // the update below; a SQL NULL never equals a bound argument.
        String pageName = record.pageName != null ? record.pageName : "";
        String tabName = record.tabName != null ? record.tabName : "";

        ContentValues values = new ContentValues();
        values.put("day", day);
        values.put("load_component_id", componentId);
        values.put("s_page_name", pageName);
        values.put("s_t_name", tabName);
        values.put("show_id", showId);
        values.put("show_count", count);
        values.put("update_time", System.currentTimeMillis());

        // The update runs first; when it touches a row the key already existed and the insert is
        // skipped.
        int rows = DatabaseHelper.update(AppContext.getContext(), "hty_show", values, "day=? AND load_component_id=? AND s_page_name=? AND s_t_name=?", new String[]{String.valueOf(day), componentId, pageName, tabName});
        if (rows > 0) return;

        DatabaseHelper.insert(AppContext.getContext(), "hty_show", values);
    }

    public static HistoryResult loadHistory(int n, long currentDay) {
        ensureTable();

        long[] days;
        // A non-positive n asks for no earlier days, so only currentDay is queried.
        if (n <= 0) {
            days = new long[0];
        } else {
            // ShowCache's day list is tried first; the table is scanned only when that list yields
            // no day earlier than currentDay.
            days = pickLatestDays(ShowCache.getDays(), n, currentDay);
            if (days.length == 0) {
                days = queryRecentDays(n, currentDay);
                if (days != null && days.length > 0) {
                    ArrayList<Long> recentDays = new ArrayList<>(days.length);
                    for (long day : days) {
                        recentDays.add(day);
                    }
                    // The days found by the table scan are handed to ShowCache so later calls can
                    // skip the scan.
                    ShowCache.putDays(recentDays, n);
                } else {
                    // queryRecentDays returns null when its cursor could not be opened; that case
                    // and an empty result both leave no earlier days.
                    days = new long[0];
                }
            }
        }

        // currentDay goes first, then the earlier days. For example, currentDay 20 with days {19,
        // 17} gives {20, 19, 17} and the selection "day IN (?,?,?)".
        long[] allDays = new long[days.length + 1];
        allDays[0] = currentDay;
        System.arraycopy(days, 0, allDays, 1, days.length);

        return queryHistory(dayInClause(allDays), toStringArray(allDays), currentDay);
    }

    // Keeps only the rows of the n newest distinct days in the table, today included; an n of zero
    // or less empties the table.
    public static void trimHistory(int n) {
        ensureTable();
        if (n <= 0) {
            DatabaseHelper.delete(AppContext.getContext(), "hty_show", null, null);
            return;
        }

        // Long.MAX_VALUE makes the day<? filter admit every day, so the newest n days overall are
        // the ones kept.
        long[] days = queryRecentDays(n, Long.MAX_VALUE);
        // When no days are found, or the query fails, nothing is deleted.
        if (days == null || days.length == 0) return;

        DatabaseHelper.delete(AppContext.getContext(), "hty_show", "day NOT IN " + buildPlaceholders(days.length), toStringArray(days));
    }

    private static String dayInClause(long[] days) {
        return "day IN " + buildPlaceholders(days.length);
    }

    // Keeps up to n of the largest days before currentDay; minIndex points at the smallest kept day.
    private static long[] pickLatestDays(long[] sourceDays, int n, long currentDay) {
        // A null or empty source, or an n of zero or less, gives an empty array.
        if (sourceDays == null || sourceDays.length == 0 || n <= 0) return new long[0];

        int limit = Math.min(sourceDays.length, n);
        long[] latestDays = new long[limit];
        int size = 0;
        int minIndex = 0;

        for (long day : sourceDays) {
            // Days on or after currentDay are never kept.
            if (day >= currentDay) continue;
            if (size < limit) {
                latestDays[size] = day;
                // While the array is filling, minIndex moves whenever a new day is smaller than
                // the current minimum.
                if (day < latestDays[minIndex]) minIndex = size;
                size++;
                continue;
            }
            // Once full, a day enters only if it beats the smallest kept day; that day is replaced
            // and minIndex is found again by a linear scan. Example: source {5, 9, 3, 7} with n 2
            // and currentDay 10 fills {5, 9}, skips 3, then 7 replaces 5, giving {7, 9}. The
            // result is not sorted, and duplicate source days are not merged.
            if (day <= latestDays[minIndex]) continue;

            latestDays[minIndex] = day;
            minIndex = 0;
            for (int i = 1; i < limit; i++) {
                if (latestDays[i] < latestDays[minIndex]) minIndex = i;
            }
        }

        // When fewer days qualify than limit, the unused slots are trimmed off by the copy.
        if (size == limit) return latestDays;
        long[] result = new long[size];
        System.arraycopy(latestDays, 0, result, 0, size);
        return result;
    }

    private static long[] queryRecentDays(int n, long currentDay) {
        Cursor cursor = null;
        try {
            // Grouping by day with DESC order yields each distinct day once, newest first, all of
            // them older than currentDay.
            cursor = DatabaseHelper.query(AppContext.getContext(), "hty_show", new String[]{"day"}, "day<?", new String[]{String.valueOf(currentDay)}, "day", null, "day DESC");
            // A null cursor is reported as null, which callers treat as no days.
            if (cursor == null) return null;

            LinkedHashSet<Long> days = new LinkedHashSet<>(Math.max(n * 2, 8));
            // Collect distinct days, newest first, until n of them are found
            while (cursor.moveToNext() && (!days.add(cursor.getLong(0)) || days.size() < n)) {
            }

            long[] result = new long[days.size()];
            int index = 0;
            // LinkedHashSet keeps insertion order, so the array stays newest first.
            for (Long day : days) result[index++] = day;
            return result;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private static HistoryResult queryHistory(String selection, String[] selectionArgs, long currentDay) {
        HashMap<String, HashMap<String, ShowCache.ShowRecord>> currentMap = new HashMap<>();
        HashMap<String, HashMap<String, ShowCache.ShowRecord>> previousMap = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.query(AppContext.getContext(), "hty_show", null, selection, selectionArgs, null, null, null);
            // A failed query is thrown to the loadHistory caller instead of returning an empty
            // result.
            if (cursor == null) throw new IllegalStateException("history_show query failed");

            // getColumnIndex returns -1 for a missing column. The reads below then fall back to
            // -1, null, empty text or zero, and the filter further down drops rows that lack an id
            // or a positive count.
            int colDay = cursor.getColumnIndex("day");
            int colComponent = cursor.getColumnIndex("load_component_id");
            int colPage = cursor.getColumnIndex("s_page_name");
            int colTab = cursor.getColumnIndex("s_t_name");
            int colShowId = cursor.getColumnIndex("show_id");
            int colCount = cursor.getColumnIndex("show_count");

            while (cursor.moveToNext()) {
                long day = colDay >= 0 ? cursor.getLong(colDay) : -1;
                String componentId = colComponent >= 0 ? cursor.getString(colComponent) : null;
                String pageName = colPage >= 0 ? cursor.getString(colPage) : "";
                String tabName = colTab >= 0 ? cursor.getString(colTab) : "";
                String showId = colShowId >= 0 ? cursor.getString(colShowId) : null;
                int count = colCount >= 0 ? cursor.getInt(colCount) : 0;

                Logger.log("queryByWhereSplit,row=(" + day + "," + componentId + "," + pageName + "," + tabName + "," + showId + "," + count + ")");

                // Rows without a component or show id, or with a count of zero or less, are
                // skipped.
                if (TextUtils.isEmpty(componentId) || TextUtils.isEmpty(showId) || count <= 0) continue;

                // Rows of currentDay go to the current map; every other selected day goes to the
                // previous map.
                HashMap<String, HashMap<String, ShowCache.ShowRecord>> targetMap = day == currentDay ? currentMap : previousMap;
                HashMap<String, ShowCache.ShowRecord> showMap = targetMap.get(componentId);
                if (showMap == null) {
                    showMap = new HashMap<>();
                    targetMap.put(componentId, showMap);
                }

                // Counts for the same show id under a component are summed across rows, and the
                // page and tab names kept are those of the last row merged. Example: day 19 with
                // count 2 and day 17 with count 3 for show s1 give one previous record with count
                // 5.
                ShowCache.ShowRecord existing = showMap.get(showId);
                int totalCount = existing == null ? count : existing.count + count;
                showMap.put(showId, new ShowCache.ShowRecord(componentId, showId, pageName, tabName, totalCount));
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        return new HistoryResult(toListMap(currentMap), toListMap(previousMap));
    }

    // Flattens each component's show map into a list, whose order follows HashMap iteration and is
    // unspecified.
    private static Map<String, ArrayList<ShowCache.ShowRecord>> toListMap(Map<String, HashMap<String, ShowCache.ShowRecord>> source) {
        HashMap<String, ArrayList<ShowCache.ShowRecord>> target = new HashMap<>();
        for (Map.Entry<String, HashMap<String, ShowCache.ShowRecord>> entry : source.entrySet()) {
            target.put(entry.getKey(), new ArrayList<>(entry.getValue().values()));
        }
        return target;
    }

    // Builds a bracketed list of count question marks, so 3 gives "(?,?,?)". Callers here never
    // pass zero.
    private static String buildPlaceholders(int count) {
        StringBuilder sb = new StringBuilder(count * 2 + 2);
        sb.append('(');
        for (int i = 0; i < count; i++) {
            if (i > 0) sb.append(',');
            sb.append('?');
        }
        sb.append(')');
        return sb.toString();
    }

    private static String[] toStringArray(long[] values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }

    // CREATE TABLE IF NOT EXISTS makes repeated calls harmless. The primary key is the same four
    // columns recordShow matches on.
    private static void ensureTable() {
        String sql = "CREATE TABLE IF NOT EXISTS hty_show (" +
                "day INTEGER," +
                "load_component_id TEXT," +
                "s_page_name TEXT," +
                "s_t_name TEXT," +
                "show_id TEXT," +
                "show_count INTEGER," +
                "update_time INTEGER," +
                "PRIMARY KEY(day,load_component_id,s_page_name,s_t_name)" +
                ")";
        DatabaseHelper.createTable(AppContext.getContext(), sql, "hty_show");

        // The 1=0 condition matches no rows, so this only opens and closes a cursor over the
        // table.
        Cursor cursor = DatabaseHelper.query(AppContext.getContext(), "hty_show", new String[]{"day"}, "1=0", null, null, null, null);
        if (cursor != null) cursor.close();
    }
}
