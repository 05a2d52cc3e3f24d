package com.lorradex.settings;

/**
 * Extra per-request settings a caller passes along with a load; the loader hands them on unread.
 */
public class AdSettings {
}
