package com.lorradex.loader;

/**
 * Told when a request for a key starts and when it finishes.
 */
public interface Listener {
    void onStart(String key, ImageRequest imageRequest);

    void onFinish(String key, ImageRequest imageRequest);
}
