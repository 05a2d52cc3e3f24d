package com.lorradex.image;

/**
 * A cached image bundle: its key names the bundle's directory in FileCache, its path is the cache
 * key it was stored under; it stays valid until expiresAt (0 = never).
 */
public class CacheEntry {
    private final String key;
    private final String path;
    private final long expiresAt;

    public CacheEntry(String key, String path, long expiresAt) {
        this.key = key;
        this.path = path;
        this.expiresAt = expiresAt;
    }

    public String getKey() {
        return this.key;
    }

    public String getPath() {
        return this.path;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }
}
