package com.lorradex.callback;

/**
 * The caller's load listener of a feed ad.
 */
public interface AdLoadListener {
}
