package com.lorradex.callback;

/**
 * The caller's callback of a feed ad.
 */
public interface AdCallback {
}
