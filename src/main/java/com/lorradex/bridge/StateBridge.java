package com.lorradex.bridge;

/**
 * The state of an Activity-side ad view as the host reads it.
 */
public interface StateBridge {
}
