/*
 * Holds one SessionCache result in final fields and writes it into a JSON object under two keys:
 * the uncapped active count, and an array with each kept session's toJson output.
 */
package com.lorradex.adsession;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 126, 57})
public final class SessionSnapshot {
    public final int activeCount;
    public final long snapshotTime;
    public final List<AdSession> sessions;

    public void fillJson(JSONObject json) throws JSONException {
        // A null target is ignored instead of throwing.
        if (json == null) {
            return;
        }
        json.put("active_ad_session_count", this.activeCount);
        json.put("active_ad_sessions", getSessionsJson());
    }

    private JSONArray getSessionsJson() throws JSONException {
        JSONArray arr = new JSONArray();
        List<AdSession> running = this.sessions;
        // A null list produces an empty array, so the sessions key is still written.
        if (running == null) {
            return arr;
        }
        int size = running.size();
        for (int i = 0; i < size; i++) {
            arr.put(this.sessions.get(i).toJson());
        }
        return arr;
    }

    public SessionSnapshot(int activeCount, long snapshotTime, List<AdSession> sessions) {
        this.activeCount = activeCount;
        this.snapshotTime = snapshotTime;
        this.sessions = sessions;
    }
}
