package com.lorradex.bridge;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Base of the coded host bridges: apply takes a SparseArray with the action code and arguments;
 * an action no subclass handles is answered with null.
 */
public abstract class BridgeHandler implements Function {

    public Object invoke(SparseArray<Object> parcel) {
        return null;
    }

    @Override
    public Object apply(Object o) {
        return o instanceof SparseArray ? invoke((SparseArray<Object>) o) : null;
    }
}
