/*
 * Drives MetricsStore and MetricsFlusher together with an explicit ChainConfig. Events are
 * admitted into the store, merged by kind and key, and scored by HealthScorer. A flush then hands
 * one JSON report to the listener and empties the store. Once the flush limit is reached, the
 * flusher stops and the store refuses further events.
 */
package com.lorradex.chainmetrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.lorradex.trace.TimingRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetricsFlusherTest {

    @Test
    public void admittedEventsFlushToTheListenerWithHealthScores() throws Exception {
        // Loaded from the application, the config comes back disabled with a 30000 ms flush
        // interval.
        ChainConfig loaded = ChainConfig.load(RuntimeEnvironment.getApplication());
        assertFalse(loaded.enabled);
        assertEquals(30000, loaded.flushIntervalMs);

        // Enabled config whose skip set holds "skip". As the later asserts show, it allows two
        // flushes.
        ChainConfig config = new ChainConfig(true, 1.0f, Collections.singleton("skip"), 80, 200, 64, 30000, 3, 2);
        MetricsStore store = new MetricsStore(config);
        List<JSONObject> flushed = new ArrayList<>();
        MetricsFlusher flusher = new MetricsFlusher(config, store, new HealthScorer(), flushed::add);

        // Both acquire records share page and key, so they merge into one entry: durations 12 + 8
        // give 20 ms and two successes.
        store.admit(CacheEvent.fromAcquire(new TimingRecord("feed", "ad_key", "tok", "memory", 12, true, 1, 2)));
        store.admit(CacheEvent.fromAcquire(new TimingRecord("feed", "ad_key", "tok", "memory", 8, true, 1, 2)));
        store.admit(CacheEvent.fromReuseMiss("ad_key", "feed", 4, null));
        store.admit(CacheEvent.fromReuseMiss("ad_key", "feed", 4, null));
        // A key in the skip set is refused: the admit result carries no entry.
        assertNull(store.admit(CacheEvent.fromReuseMiss("skip", "feed", 4, null)).entry);
        flusher.flush("manual");

        JSONObject report = flushed.get(0);
        assertEquals("manual", report.getString("reason"));
        // Two entries: the merged acquires, and the two reuse misses merged together.
        assertEquals(2, report.getInt("entry_count"));
        JSONObject acquire = report.getJSONArray("entries").getJSONObject(0);
        assertEquals(2, acquire.getInt("success_count"));
        assertEquals(2, acquire.getInt("version_drift_count"));
        assertEquals(20, acquire.getLong("duration_ms"));
        // Two successes score 80, while the entry with two failures scores 40.
        assertEquals(80, acquire.getInt("health_score"));
        JSONObject miss = report.getJSONArray("entries").getJSONObject(1);
        assertEquals(2, miss.getInt("failure_count"));
        assertEquals(40, miss.getInt("health_score"));
        // A flush leaves the store empty.
        assertFalse(store.hasEntries());

        // After maxFlushes flushes the flusher stops and the store rejects further events.
        store.admit(CacheEvent.fromReuseMiss("ad_key", "feed", 4, null));
        // The second flush reaches the limit and stops the flusher.
        flusher.flush("manual");
        assertTrue(flusher.isStopped());
        assertNull(store.admit(CacheEvent.fromReuseMiss("ad_key", "feed", 4, null)).entry);
        flusher.flush("manual");
        // The third flush sends nothing, so only two reports ever reached the listener.
        assertEquals(2, flushed.size());
    }
}
