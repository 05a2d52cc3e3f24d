/*
 * Keeps one process-wide map from ad session id to AdSession and reports which of those sessions
 * were running at a given time. recordAd and touchSession hand inserts and activity updates to
 * TaskExecutor, while snapshot runs on the caller's thread. The three methods that change the map
 * are synchronized on the instance, and each first drops expired entries. snapshot then filters
 * the map with AdSession.isValidAt and caps the result at AppConfig's maximum, in map order.
 */
package com.lorradex.adsession;

import android.text.TextUtils;

import com.lorradex.ad.AdInfo;
import com.lorradex.annotation.Metadata;
import com.lorradex.config.AppConfig;
import com.lorradex.task.TaskExecutor;
import com.lorradex.config.AdConfigProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Metadata(value = {0, 1, 126, 58})
public final class SessionCache {
    public static final SessionCache INSTANCE = new SessionCache();
    // Iteration follows insertion order, and that order decides which sessions survive the cap in
    // limitSessions.
    public final LinkedHashMap<String, AdSession> sessions = new LinkedHashMap<>();

    // These static bridges let the anonymous Runnables reach the private synchronized methods.
    public static void runPutSession(SessionCache cache, AdInfo ad) {
        cache.putSession(ad);
    }

    private synchronized void putSession(AdInfo ad) {
        long now = System.currentTimeMillis();
        removeExpired(now);
        // Removing before putting moves a re-recorded session to the end of the insertion order,
        // since a plain put on an existing key keeps its old position. The new AdSession also
        // resets lastActiveTime to zero.
        this.sessions.remove(ad.getAdSession());
        this.sessions.put(ad.getAdSession(), new AdSession(ad, now));
    }

    public static void runTouchSession(SessionCache cache, String adSession) {
        cache.markSessionActive(adSession);
    }

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    // Null ads, ads without a session id, or a disabled provider are ignored; the insert runs on
    // TaskExecutor.
    public void recordAd(AdInfo ad) {
        if (ad != null && !TextUtils.isEmpty(ad.getAdSession()) && AdConfigProvider.isEnabled()) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    SessionCache.runPutSession(SessionCache.this, ad);
                }
            });
        }
    }

    // An id that is not in the map only triggers the expiry sweep.
    private synchronized void markSessionActive(String adSession) {
        AdSession session = this.sessions.get(adSession);
        if (session != null) {
            session.setLastActiveTime(System.currentTimeMillis());
        }
        removeExpired(System.currentTimeMillis());
    }

    public void touchSession(String adSession) {
        if (!TextUtils.isEmpty(adSession) && AdConfigProvider.isEnabled()) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    SessionCache.runTouchSession(SessionCache.this, adSession);
                }
            });
        }
    }

    public synchronized SessionSnapshot snapshot(AdInfo currentAd, long snapshotTime) {
        if (snapshotTime <= 0L) {
            snapshotTime = System.currentTimeMillis();
        }
        // Expiry is checked against the real clock even when the caller passes an explicit
        // snapshotTime.
        removeExpired(System.currentTimeMillis());
        List<AdSession> running = findActiveSessions(snapshotTime, currentAd == null ? "" : currentAd.getAdSession());
        // The count is taken before the cap, so activeCount can exceed the number of sessions in
        // the snapshot.
        int size = running.size();
        return new SessionSnapshot(size, snapshotTime, limitSessions(running));
    }

    private List<AdSession> findActiveSessions(long snapshotTime, String currentSession) {
        ArrayList<AdSession> result = new ArrayList<>();
        for (Map.Entry<String, AdSession> entry : this.sessions.entrySet()) {
            AdSession session = entry.getValue();
            // Only the current ad's session gets the grace period
            if (session.isValidAt(snapshotTime,
                    !TextUtils.isEmpty(currentSession) && currentSession.equals(session.getAd().getAdSession()))) {
                result.add(session);
            }
        }
        return result;
    }

    private List<AdSession> limitSessions(List<AdSession> running) {
        ArrayList<AdSession> result = new ArrayList<>();
        // The maximum is reread on every step, and a maximum of zero or less yields an empty list.
        // Example: five running sessions and a maximum of 3 keep the first three in map order.
        for (int i = 0; i < running.size() && result.size() < AppConfig.getInstance().getMaxActiveSessions(); i++) {
            result.add(running.get(i));
        }
        return result;
    }

    private void removeExpired(long now) {
        Iterator<Map.Entry<String, AdSession>> iterator = this.sessions.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue().isExpired(now)) {
                iterator.remove();
            }
        }
    }

    private SessionCache() {
    }
}
