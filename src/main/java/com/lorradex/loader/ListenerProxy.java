/*
 * Carries Listener2 events across a Function boundary as SparseArray messages. dispatch encodes
 * code 1 with the event number and payload and sends it to the handler, doing nothing when none is
 * set. apply decodes code 1 back into a dispatch on the delegate and stores the -6 payload in
 * host. Both constructors send -6 with this proxy to the wrapped object when it is a Function.
 */
package com.lorradex.loader;

import util.IntEventWriter;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

@Metadata(data = {0, 1, 1155, 319})
@ATSKeep
public class ListenerProxy implements Listener2, Function {
    public volatile Function handler;
    public volatile Listener2 delegate;
    public Object host;

    public ListenerProxy(Function func) {
        this.handler = func;
        if (this.handler != null) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            this.handler.apply(args);
        }
    }

    public ListenerProxy(Listener2 instance) {
        this.delegate = instance;
        if (this.delegate != null && (this.delegate instanceof Function)) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            ((Function) this.delegate).apply(args);
        }
    }

    @Override // com.lorradex.loader.Listener2
    public void dispatch(int i, Object obj) {
        SparseArray args = new SparseArray();
        // The encoding must match what apply reads: event number at key 1, payload at key 2.
        IntEventWriter.putCodeAndInt(1, args, 0, i, 1);
        args.put(2, obj);
        if (this.handler == null) {
            return;
        }
        this.handler.apply(args);
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        // Assumes a SparseArray with an Integer code; the event number at key 1 is unboxed, so a
        // missing one throws NullPointerException.
        SparseArray dat = (SparseArray) obj;
        switch (((Integer) dat.get(0)).intValue()) {
            case -6:
                this.host = dat.get(1);
                return null;
            case 1:
                Object value = dat.get(1);
                Object payload = dat.get(2);
                this.delegate.dispatch((Integer) value, payload);
                return null;
            default:
                return null;
        }
    }

    // Equality and hash follow the handler, else the delegate, else identity.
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
