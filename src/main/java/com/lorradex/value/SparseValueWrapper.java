package com.lorradex.value;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Wraps a coded SparseArray as the host SDK's ValueSet, for hosts that exchange values that way.
 */
public final class SparseValueWrapper {
    private final SparseArray<Object> array;

    private SparseValueWrapper(SparseArray<Object> array) {
        this.array = array == null ? new SparseArray<>() : array;
    }

    public static SparseValueWrapper from(SparseArray<Object> array) {
        return new SparseValueWrapper(array);
    }

    public ValueSet build() {
        SparseArray<Object> values = array.clone();
        return () -> values;
    }
}
