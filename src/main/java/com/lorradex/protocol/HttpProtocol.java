package com.lorradex.protocol;

/** A key-value store partitioned by a user key. */
public interface HttpProtocol {
    String getUserKey();

    String getString2(String key, String defaultValue);

    void putString(String key, String value, String backupMode);
}
