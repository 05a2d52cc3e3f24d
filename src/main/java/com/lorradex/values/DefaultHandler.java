/*
 * Collects int-keyed values in a SparseArray through chained put calls and wraps that array in a
 * PluginValueSet on build; create starts empty, and from starts with a copy of another array's
 * entries.
 */
package com.lorradex.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

/** Builds a PluginValueSet from coded entries (key → value). */
public final class DefaultHandler {
    private final SparseArray<Object> values;

    private DefaultHandler(SparseArray<Object> values) {
        this.values = values;
    }

    public static DefaultHandler create() {
        return new DefaultHandler(new SparseArray<>());
    }

    /** Starts from a copy of the given entries; null starts empty. */
    public static DefaultHandler from(SparseArray<?> source) {
        SparseArray<Object> copy = new SparseArray<>();
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                // Only the key-to-value mapping is copied; the values themselves are the same
                // objects as in source.
                copy.put(source.keyAt(i), source.valueAt(i));
            }
        }
        return new DefaultHandler(copy);
    }

    public DefaultHandler put(int key, Object value) {
        this.values.put(key, value);
        return this;
    }

    public PluginValueSet build() {
        return new PluginValueSet(this.values);
    }
}
