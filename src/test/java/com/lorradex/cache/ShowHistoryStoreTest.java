/*
 * Checks ShowHistoryStore, which keeps per-day show counts in the hty_show table. It loads one
 * day's counts plus earlier days, summed per component, and trims old days. It also checks
 * ShowKeyFactory, which normalizes a component id, number, page and tab into a hashed key.
 * rowsOfDay queries the table directly to check what trimming left behind.
 */
package com.lorradex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;

import com.lorradex.base.AppContext;
import com.lorradex.db.DatabaseHelper;
import com.lorradex.util.HashUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowHistoryStoreTest {

    /**
     * The count that loadHistory reports comes from recordShow's third argument, not from the 0
     * passed here.
     */
    private static ShowCache.ShowRecord show(String component, String page, String tab) {
        return new ShowCache.ShowRecord(component, "s1", page, tab, 0);
    }

    // A later count for the same day, component, page and tab replaces the earlier one; loading
    // sums a component's counts over pages and tabs, today apart from the n earlier days; trimming
    // keeps the n newest days.
    @Test
    public void recordLoadAndTrimHistory() {
        // AppContext must be set up before the store is used, and rowsOfDay also reads the
        // database through it.
        AppContext.init(RuntimeEnvironment.getApplication());
        ShowHistoryStore.recordShow(102, show("c1", "home", "hot"), 2);
        ShowHistoryStore.recordShow(102, show("c1", "home", "new"), 3);
        // This replaces the earlier count of 2 for day 102, c1, home, hot with 5.
        ShowHistoryStore.recordShow(102, show("c1", "home", "hot"), 5);
        ShowHistoryStore.recordShow(101, show("c1", "feed", null), 4);
        ShowHistoryStore.recordShow(100, show("c2", "home", "hot"), 1);
        ShowHistoryStore.recordShow(101, show("c2", "home", "hot"), 0);

        // loadHistory(1, 102) treats day 102 as today and adds one earlier day, 101.
        ShowHistoryStore.HistoryResult result = ShowHistoryStore.loadHistory(1, 102);
        List<ShowCache.ShowRecord> today = result.currentShows.get("c1");
        assertEquals(1, today.size());
        // 8 = 5 from the hot tab, after replacement, plus 3 from the new tab, summed into one
        // record for c1.
        assertEquals(8, today.get(0).count);
        assertEquals(4, result.previousShows.get("c1").get(0).count);
        // The null tab recorded for day 101 reads back as an empty string.
        assertEquals("", result.previousShows.get("c1").get(0).tabName);
        // c2 does not appear: its only day-101 call had count 0, and day 100 is outside the
        // one-day window.
        assertEquals(1, result.previousShows.size());

        // Keeping the two newest days, 102 and 101, drops day 100.
        ShowHistoryStore.trimHistory(2);
        assertEquals(0, rowsOfDay(100));
        // Day 101 has one row although two records were made for it, so the call with count 0 left
        // no row.
        assertEquals(1, rowsOfDay(101));
        // Trimming to zero days leaves not even today.
        ShowHistoryStore.trimHistory(0);
        assertEquals(0, rowsOfDay(102));
    }

    private static int rowsOfDay(long day) {
        try (Cursor c = DatabaseHelper.query(AppContext.getContext(), "hty_show", null, "day=?",
                new String[]{String.valueOf(day)}, null, null, null)) {
            return c.getCount();
        }
    }

    // Blank parts become " ", a "<name>-Tab-<n>" tab keeps "Tab-<n>", and the key hashes all four.
    @Test
    public void showKeyNormalizesItsParts() {
        // Trace: " c1 " is trimmed to c1, the blank page "  " becomes " ", and " Home-Tab-12 " is
        // cut to "Tab-12". The key is the hash of "c1_2_ _Tab-12".
        ShowKeyFactory.ShowKey key = ShowKeyFactory.create(" c1 ", 2, "  ", " Home-Tab-12 ");
        assertEquals("c1", key.componentId);
        assertEquals(" ", key.pageName);
        assertEquals("Tab-12", key.tabName);
        assertEquals(HashUtil.hash("c1_2_ _Tab-12"), key.getKey());
        // A tab with no "-Tab-" part is kept whole, and the empty page does not change it.
        assertEquals("Hot", ShowKeyFactory.create("c1", 2, "", "Hot").tabName);
        // A null component id becomes " ", like a blank one.
        assertEquals(" ", ShowKeyFactory.create(null, -1, null, null).componentId);
        // Changing only the number from 2 to 3 changes the key.
        assertNotEquals(key.getKey(), ShowKeyFactory.create("c1", 3, "", "Home-Tab-12").getKey());
    }
}
