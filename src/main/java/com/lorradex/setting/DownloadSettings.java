/*
 * Hands out one shared, mutable JSON object per task id. Callers write into the returned object,
 * and later calls for that id see those changes.
 */
package com.lorradex.setting;

import android.util.SparseArray;

import org.json.JSONObject;

/** Per-task download settings as JSON, created empty on first use. */
public final class DownloadSettings {
    private static final SparseArray<JSONObject> SETTINGS = new SparseArray<>();

    private DownloadSettings() {
    }

    public static JSONObject obtain(int id) {
        // The lock stops two first calls for the same id from each storing their own object.
        synchronized (SETTINGS) {
            JSONObject settings = SETTINGS.get(id);
            if (settings == null) {
                settings = new JSONObject();
                SETTINGS.put(id, settings);
            }
            return settings;
        }
    }
}
