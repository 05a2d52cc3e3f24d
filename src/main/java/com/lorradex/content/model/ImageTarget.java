package com.lorradex.content.model;

import com.lorradex.image.CacheEntry;

/**
 * What an image load aims at: a cache entry, or the cache key to look one up by.
 */
public class ImageTarget {
    public String cacheKey;
    public CacheEntry entry;

    public ImageTarget(String cacheKey, CacheEntry entry) {
        this.cacheKey = cacheKey;
        this.entry = entry;
    }
}
