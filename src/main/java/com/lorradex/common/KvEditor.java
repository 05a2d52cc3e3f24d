package com.lorradex.common;

/** Reads and removes string entries of a key-value store. */
public interface KvEditor {
    String getString(String key, String defaultValue);

    void remove(String key);
}
