/*
 * Bridges BitmapTransformer calls across a Function boundary by packing each call into a
 * SparseArray message, with an integer code at key 0 and arguments from key 1. A proxy built
 * around a Function sends transform as code 1 through that handler. A proxy built around a real
 * transformer answers such messages in apply by calling it. Either constructor sends code -6, with
 * the proxy itself, to the wrapped object when that object is a Function, and apply stores any -6
 * payload in host.
 */
package com.lorradex.loader;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

@Metadata(data = {0, 1, 1155, 68})
@ATSKeep
public class BitmapProxy implements BitmapTransformer, Function {
    public volatile Function handler;
    public volatile BitmapTransformer delegate;
    public Object host;

    public BitmapProxy(Function func) {
        this.handler = func;
        if (this.handler != null) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            this.handler.apply(args);
        }
    }

    public BitmapProxy(BitmapTransformer instance) {
        this.delegate = instance;
        if (this.delegate != null && (this.delegate instanceof Function)) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            ((Function) this.delegate).apply(args);
        }
    }

    @Override // com.lorradex.loader.BitmapTransformer
    public Bitmap transform(Bitmap bitmap) {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        args.put(1, bitmap);
        // Only the handler is consulted here; with none set, as on a proxy built from a
        // transformer, the result is null.
        if (this.handler == null) {
            return null;
        }
        return (Bitmap) this.handler.apply(args);
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        // Input must be a SparseArray whose key 0 holds an Integer; other shapes fail on the
        // casts, and code 1 needs a delegate.
        SparseArray dat = (SparseArray) obj;
        switch (((Integer) dat.get(0)).intValue()) {
            case -6:
                this.host = dat.get(1);
                return null;
            case 1:
                return this.delegate.transform((Bitmap) dat.get(1));
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        Object func;
        if (obj == null) {
            return false;
        }
        if (this.handler != null) {
            func = this.handler;
        } else {
            if (this.delegate != null) {
                return obj.equals(this.delegate);
            }
            return super.equals(obj);
        }
        return obj.equals(func);
    }

    @Override
    public int hashCode() {
        if (this.handler != null) {
            return this.handler.hashCode();
        }
        if (this.delegate != null) {
            return this.delegate.hashCode();
        }
        return super.hashCode();
    }
}
