package com.lorradex.bridge;

/**
 * A handle the host gets for an ad bound to an Activity or dialog.
 */
public interface AdHandle {
}
