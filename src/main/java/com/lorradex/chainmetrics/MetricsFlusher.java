/*
 * Drains a MetricsStore into JSON snapshots for a listener and stops itself for good after
 * config.maxFlushes deliveries. Scheduling is two-stage: scheduleFlush posts armTask on the main
 * handler after 2 seconds, armTask posts flushTask on the worker handler after flushIntervalMs,
 * and flushTask re-posts itself while work remains. The scheduled flag prevents double scheduling,
 * and stopped, once set, is never cleared.
 */
package com.lorradex.chainmetrics;

import com.app.thread.MainHandler;
import com.lorradex.annotation.Metadata;
import com.lorradex.thread.WorkerHandler;

import org.json.JSONObject;

@Metadata(value = {0, 1, 613, 58})
public class MetricsFlusher {
    public ChainConfig config;
    public int flushCount;
    public final Listener listener;
    public final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            MetricsFlusher.this.flush("interval");
            // Keeps the cycle alive only while data remains and flushing is allowed; otherwise it
            // clears scheduled so a later flushIfEligible can start a fresh cycle.
            if (MetricsFlusher.this.scheduled && !MetricsFlusher.this.stopped && MetricsFlusher.this.config.enabled && MetricsFlusher.this.store.hasEntries()) {
                WorkerHandler.get().postDelayed(this, MetricsFlusher.this.config.flushIntervalMs);
            } else {
                MetricsFlusher.this.scheduled = false;
            }
        }
    };
    private final Runnable armTask = new Runnable() {
        @Override
        public void run() {
            WorkerHandler.get().postDelayed(MetricsFlusher.this.flushTask, MetricsFlusher.this.config.flushIntervalMs);
        }
    };
    public final HealthScorer scorer;
    public boolean scheduled;
    public volatile boolean stopped;
    public final MetricsStore store;

    public interface Listener {
        void onFlush(JSONObject jSONObject);
    }

    public MetricsFlusher(ChainConfig chainConfig, MetricsStore metricsStore, HealthScorer healthScorer, Listener listener2) {
        this.config = chainConfig;
        this.store = metricsStore;
        this.scorer = healthScorer;
        this.listener = listener2;
    }

    public void onConfigUpdate(ChainConfig chainConfig) {
        // Flushes under the old config before swapping, so entries gathered under it are reported
        // by its rules.
        flush("config_update");
        this.config = chainConfig == null ? ChainConfig.defaults() : chainConfig;
        if (!this.stopped) {
            cancelScheduled();
            if (this.config.enabled && this.store.hasEntries()) {
                scheduleFlush();
            }
        }
    }

    public void flushIfEligible() {
        if (!this.stopped && this.config.enabled && this.store.hasEntries()) {
            scheduleFlush();
        }
    }

    public void cancelScheduled() {
        if (this.scheduled) {
            this.scheduled = false;
            MainHandler.get().removeCallbacks(this.armTask);
            WorkerHandler.get().removeCallbacks(this.flushTask);
        }
    }

    public void requestFlush(String str) {
        flush(str);
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public void scheduleFlush() {
        if (!this.scheduled && !this.stopped) {
            this.scheduled = true;
            // With the default interval the first flush runs about 2000 + 30000 = 32000 ms later.
            MainHandler.get().postDelayed(this.armTask, 2000);
        }
    }

    public synchronized void flush(String str) {
        if (!this.stopped && this.config.enabled && this.store.hasEntries()) {
            JSONObject snapshot = this.store.snapshot(this.scorer, str);
            // Clearing right after the snapshot means each entry is reported once.
            this.store.clear();
            if (this.listener != null) {
                this.listener.onFlush(snapshot);
                // Only deliveries to a listener count; with no listener the store is still cleared
                // but the limit is never reached.
                this.flushCount++;
                if (this.flushCount >= this.config.maxFlushes) {
                    shutdown();
                }
            }
        }
    }

    private void shutdown() {
        this.stopped = true;
        // The defaults are disabled, so the store rejects every later event.
        this.store.setConfig(ChainConfig.defaults());
        this.store.clear();
        cancelScheduled();
    }
}
