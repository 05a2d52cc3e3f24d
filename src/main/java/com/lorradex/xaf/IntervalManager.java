/*
 * Lazily created singleton that reads a per-ad "insert_interval" from the ad's extra JSON, falling
 * back to 3000, and hands out the Handler of the service registered as "thread_service".
 * getValidInterval builds on getInterval and replaces non-positive results.
 */
package com.lorradex.xaf;

import android.os.Handler;

import com.lorradex.info.AdInfo;
import com.lorradex.dk.ThreadService;
import com.lorradex.oeo.ClassInfo;
import com.lorradex.service.ServiceManager;

import org.json.JSONObject;

/**
 * Provides the insert interval of an ad and the shared thread handler.
 */
@ClassInfo(value = {0, 1, 2381, 202})
public class IntervalManager {
    public static volatile IntervalManager instance;
    public long intervalMillis = 3000L;

    public static IntervalManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance, and the second check inside the lock stops two threads that both saw
        // null from creating two instances.
        if (instance == null) {
            synchronized (IntervalManager.class) {
                if (instance == null) {
                    instance = new IntervalManager();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        ThreadService threadService = (ThreadService) ServiceManager.getService("thread_service");
        // Returns null when no service is registered under that name, so callers must handle a
        // missing handler.
        if (threadService == null) {
            return null;
        }
        return threadService.getHandler();
    }

    public long getInterval(AdInfo adItem) {
        long interval = 3000L;
        if (adItem != null) {
            JSONObject object = adItem.getExtra();
            if (object != null) {
                interval = object.optLong("insert_interval", 3000L);
            }
        }
        return interval;
    }

    public long getValidInterval(AdInfo adItem) {
        long interval = getInterval(adItem);
        // For example a configured 0 or -500 becomes 3000, while 1500 is returned unchanged.
        return interval <= 0L ? 3000L : interval;
    }

    private IntervalManager() {
    }
}
