package com.lorradex.listener;

/**
 * The caller's show listener of a feed ad.
 */
public interface AdShowListener {
}
