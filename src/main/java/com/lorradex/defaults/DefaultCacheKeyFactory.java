package com.lorradex.defaults;

import com.lorradex.loader.CacheKeyFactory;
import com.lorradex.loader.ImageRequest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
                try {
                    byte[] digest = MessageDigest.getInstance("MD5")
                            .digest(String.valueOf(imageRequest.getUri()).getBytes(StandardCharsets.UTF_8));
                    StringBuilder hex = new StringBuilder();
                    for (byte b : digest) {
                        hex.append(String.format("%02x", b));
                    }
                    return hex.toString();
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public String buildKey(ImageRequest imageRequest) {
                return imageRequest.getUri() + "#" + imageRequest.getTargetWidth() + "#" + imageRequest.getScaleType()
                        + "#" + imageRequest.getConfig();
            }
        };
    }
}
