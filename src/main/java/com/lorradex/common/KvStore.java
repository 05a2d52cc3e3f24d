/*
 * Wraps SharedPreferences for string reads, writes and removals; each write or removal commits
 * with apply, which updates memory at once and disk in the background, so a read right after sees
 * the change.
 */
package com.lorradex.common;

import android.content.SharedPreferences;

/** A named key-value store backed by SharedPreferences. */
public class KvStore implements KvEditor {
    public final SharedPreferences prefs;

    public KvStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    @Override
    public void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }
}
