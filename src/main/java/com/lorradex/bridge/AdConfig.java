package com.lorradex.bridge;

/**
 * An ad's media config as the host reads it.
 */
public interface AdConfig {
}
