package com.lorradex.bridge;

/**
 * An ad's material as the host reads it.
 */
public interface AdMaterial {
}
