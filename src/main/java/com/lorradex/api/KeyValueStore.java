/*
 * Declares string reads and writes plus int, long and boolean reads; of these types, only strings
 * can be written.
 */
package com.lorradex.api;

/** A typed key-value store. */
public interface KeyValueStore {
    String getString(String key);

    void putString(String key, String value);

    int getInt(String key);

    long getLong(String key);

    boolean getBoolean(String key);
}
