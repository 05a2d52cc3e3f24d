package com.lorradex.keys;

import java.io.File;

/**
 * Builds a request's cache path: the tag as a file inside the key's directory.
 */
public final class CacheKeys {
    private CacheKeys() {
    }

    public static String build(String key, String tag) {
        return new File(key, tag).getPath();
    }
}
