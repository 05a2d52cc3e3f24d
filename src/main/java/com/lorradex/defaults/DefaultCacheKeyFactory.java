package com.lorradex.defaults;

import com.lorradex.loader.CacheKeyFactory;
import com.lorradex.loader.ImageRequest;
import com.lorradex.util.HashUtil;

/**
 * Cache keys from a request: the memory key names the source, size and config; the alternate key
 * is a file name for the disk cache.
 */
public final class DefaultCacheKeyFactory {
    private DefaultCacheKeyFactory() {
    }

    public static CacheKeyFactory create() {
        return new CacheKeyFactory() {
            @Override
            public String buildAltKey(ImageRequest imageRequest) {
                return HashUtil.hash(String.valueOf(imageRequest.getUri()));
            }

            @Override
            public String buildKey(ImageRequest imageRequest) {
                return imageRequest.getUri() + "#" + imageRequest.getTargetWidth() + "#" + imageRequest.getScaleType()
                        + "#" + imageRequest.getConfig();
            }
        };
    }
}
