/*
 * Checks SessionCache, a singleton that records ad sessions from AdInfo objects and marks a
 * session as touched. It builds a JSON snapshot of active sessions for a given current ad and
 * time, and drops sessions idle longer than the AppConfig session timeout. The test changes the
 * shared timeout and puts a 30-minute value back at the end.
 */
package com.lorradex.adsession;

import static org.junit.Assert.assertEquals;

import com.lorradex.ad.AdInfo;
import com.lorradex.config.AppConfig;
import com.lorradex.task.TaskExecutor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Records ad sessions, snapshots the active ones as JSON, and lets idle sessions expire. */
@RunWith(RobolectricTestRunner.class)
public class SessionCacheTest {

    /**
     * Queues a countdown on TaskExecutor and waits up to five seconds for it, so the work handed
     * to the executor earlier has had its turn before a snapshot is read.
     */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        // The result of await is ignored, so a timeout lets the test go on anyway.
        done.await(5, TimeUnit.SECONDS);
    }

    private static JSONObject snapshot(AdInfo current, long time) throws Exception {
        JSONObject json = new JSONObject();
        SessionCache.getInstance().snapshot(current, time).fillJson(json);
        return json;
    }

    @Test
    public void snapshotListsActiveSessionsAndDropsExpiredOnes() throws Exception {
        // With a 60-second timeout, neither session can expire during the first half of the test.
        AppConfig.getInstance().setSessionTimeout(60_000);
        // The last argument, 5, comes back in the snapshot as ad_slot_type.
        AdInfo shown = new AdInfo("s1", "req1", "rit1", "c1", "ad1", 5);
        AdInfo other = new AdInfo("s2", "req2", "rit2", "c2", "ad2", 1);
        SessionCache cache = SessionCache.getInstance();
        cache.recordAd(shown);
        cache.recordAd(other);
        cache.touchSession("s1");
        drain();

        // A second after the touch, the touched session counts only for the current ad (5 s grace);
        // the untouched one always.
        long later = System.currentTimeMillis() + 1000;
        JSONObject json = snapshot(shown, later);
        assertEquals(2, json.getInt("active_ad_session_count"));
        JSONObject first = json.getJSONArray("active_ad_sessions").getJSONObject(0);
        assertEquals("s1", first.getString("ad_session"));
        assertEquals("req1", first.getString("req_id"));
        assertEquals("rit1", first.getString("rit"));
        assertEquals(5, first.getInt("ad_slot_type"));
        // With "other" as the current ad, s1 is one second past its touch and is not the current
        // ad, so only s2 is counted.
        assertEquals(1, snapshot(other, later).getInt("active_ad_session_count"));

        // Idle past the timeout, the touched session drops out of the cache.
        AppConfig.getInstance().setSessionTimeout(1);
        // Twenty milliseconds of idling is well past the 1 ms timeout just set, so s1 is now
        // expired.
        Thread.sleep(20);
        JSONArray sessions = snapshot(shown, 0).getJSONArray("active_ad_sessions");
        assertEquals(1, sessions.length());
        assertEquals("s2", sessions.getJSONObject(0).getString("ad_session"));
        // The expired session is removed from the cache's own map, not just left out of the JSON.
        assertEquals(1, cache.sessions.size());
        // Puts back a 30-minute timeout on the shared config for later tests.
        AppConfig.getInstance().setSessionTimeout(30 * 60 * 1000L);
    }
}
