// Stand-in for the host ad SDK's PluginValueSet (com.bykv.vk.openvk.api.proto): typed reads of a plain SparseArray.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public class PluginValueSet implements ValueSet {
    private final SparseArray<Object> values;

    public PluginValueSet(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values;
    }

    @Override
    public SparseArray<Object> sparseArray() {
        return this.values;
    }

    /** The value at key if it is a cls, else null. */
    public <T> T objectValue(int key, Class<T> cls) {
        Object v = this.values.get(key);
        return cls.isInstance(v) ? cls.cast(v) : null;
    }

    public int intValue(int key) {
        Object v = this.values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public boolean booleanValue(int key) {
        Object v = this.values.get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    /** The array at key if its elements are cls, else null. */
    @SuppressWarnings("unchecked")
    public <T> T[] arrayValue(int key, Class<T> cls) {
        Object v = this.values.get(key);
        if (v != null && v.getClass().isArray() && cls.isAssignableFrom(v.getClass().getComponentType())) {
            return (T[]) v;
        }
        return null;
    }
}
