package com.lorradex.settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra per-request settings a caller passes along with a load; the loader hands them on unread.
 */
public class AdSettings {
    public final Map<String, Object> extras = new HashMap<>();
}
