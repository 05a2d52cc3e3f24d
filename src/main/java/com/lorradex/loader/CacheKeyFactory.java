/*
 * Derives a primary and an alternate cache key from an ImageRequest.
 */
package com.lorradex.loader;

public interface CacheKeyFactory {
    String buildAltKey(ImageRequest imageRequest);

    String buildKey(ImageRequest imageRequest);
}
