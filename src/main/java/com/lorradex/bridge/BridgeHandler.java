package com.lorradex.bridge;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Base of the coded host bridges: each subclass's apply hands a SparseArray with the action code
 * and arguments to invoke; an action no subclass handles is answered with null.
 */
public abstract class BridgeHandler implements Function {

    public Object invoke(SparseArray<Object> parcel) {
        return null;
    }
}
