package com.lorradex.listener;

/**
 * The caller's click listener of a feed ad's views.
 */
public interface AdClickListener {
}
