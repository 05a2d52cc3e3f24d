// Stand-in for the host's key-value hook (com.app.image.KvStorage) that ImageManager keeps its entries in.
package com.app.image;

/** Strings stored by key and mode (the entry inside the key's store). */
public interface KvStorage {
    String getValue(String key, String mode, String defaultValue);

    void putValue(String key, String mode, String value);
}
