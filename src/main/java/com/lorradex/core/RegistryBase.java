package com.lorradex.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tag-keyed store of registry items; subclasses dispatch requests to the item under a tag. */
public abstract class RegistryBase<R, E> {
    protected final Map<String, RegistryItem<R, E>> entries = new ConcurrentHashMap<>();

    public RegistryItem<R, E> getItem(String tag) {
        return tag == null ? null : entries.get(tag);
    }

    public void putItem(String tag, RegistryItem<R, E> item) {
        entries.put(tag, item);
    }
}
