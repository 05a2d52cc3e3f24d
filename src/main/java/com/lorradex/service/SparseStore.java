/*
 * Keeps values keyed by int in a SparseArray, with every store method synchronized on the
 * instance. It offers plain get and put, variants that apply a transform on read or write, and a
 * Function entry point that takes a code in slot 0 of a SparseArray. apply wraps a Function
 * argument in FunctionTransform before passing it to the transform variants.
 */
package com.lorradex.service;

import android.util.SparseArray;

import com.lorradex.api.IntKeyStore;
import com.lorradex.func.FunctionTransform;
import com.lorradex.func.Transform;
import com.lorradex.annotation.Metadata;

import java.util.function.Function;

@ATSKeep
@Metadata(value = {0, 1, 1261, 68})
public class SparseStore implements IntKeyStore, Function {
    public Object ats_proxy_ref;
    public final SparseArray<Object> values = new SparseArray<>();

    @Override // com.lorradex.api.IntKeyStore
    public synchronized Object get(int key) {
        return this.values.get(key);
    }

    @Override // com.lorradex.api.IntKeyStore
    public synchronized void put(int key, Object value) {
        this.values.put(key, value);
    }

    @Override // com.lorradex.api.IntKeyStore
    public synchronized Object getTransformed(int key, Transform transform) {
        Object obj;
        obj = this.values.get(key);
        if (transform == null) {
            return obj;
        }
        // A missing key returns null without calling the transform. With no transform, the raw
        // value, possibly null, is returned.
        return obj != null ? transform.apply(obj) : null;
    }

    @Override // com.lorradex.api.IntKeyStore
    public synchronized void putTransformed(int key, Object value, Transform transformIfChanged) {
        // With no transform, any value, null included, is stored. With a transform, a null value
        // is skipped, so putTransformed(3, null, t) leaves key 3 unchanged.
        if (transformIfChanged == null) {
            this.values.put(key, value);
        } else if (value != null) {
            this.values.put(key, transformIfChanged.apply(value));
        }
    }

    @Override // java.util.function.Function
    public Object apply(Object params) {
        if (params instanceof SparseArray) {
            SparseArray sparseArray = (SparseArray) params;
            Object obj = sparseArray.get(0);
            if (obj instanceof Integer) {
                int intValue = ((Number) obj).intValue();
                // Codes: 1 is get, 2 is put, 3 is getTransformed, 4 is putTransformed, and -6
                // stores the proxy reference. The key in slot 1 is unboxed from Integer, so a
                // missing key throws NullPointerException. apply itself is unsynchronized, though
                // each store call it makes is synchronized.
                if (intValue == -6) {
                    this.ats_proxy_ref = sparseArray.get(1);
                } else if (intValue != 1) {
                    if (intValue != 2) {
                        if (intValue == 3) {
                            Object obj2 = sparseArray.get(1);
                            Object obj3 = sparseArray.get(2);
                            // A null slot stays null, so the store method takes its no-transform
                            // branch.
                            Object transform = obj3 != null ? new FunctionTransform((Function) obj3) : obj3;
                            return getTransformed(((Integer) obj2).intValue(), (Transform) transform);
                        }
                        if (intValue == 4) {
                            Object obj4 = sparseArray.get(1);
                            Object obj5 = sparseArray.get(2);
                            Object obj6 = sparseArray.get(3);
                            Object transform = obj6 != null ? new FunctionTransform((Function) obj6) : obj6;
                            putTransformed(((Integer) obj4).intValue(), obj5, (Transform) transform);
                        }
                    } else {
                        put(((Integer) sparseArray.get(1)).intValue(), sparseArray.get(2));
                    }
                } else {
                    return get(((Integer) sparseArray.get(1)).intValue());
                }
            }
        }
        return null;
    }
}
