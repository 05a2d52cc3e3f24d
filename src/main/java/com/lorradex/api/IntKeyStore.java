package com.lorradex.api;

import com.lorradex.func.Transform;

/** A store of values under int keys, optionally transformed on the way in or out. */
public interface IntKeyStore {
    Object get(int key);

    void put(int key, Object value);

    Object getTransformed(int key, Transform transform);

    void putTransformed(int key, Object value, Transform transformIfChanged);
}
