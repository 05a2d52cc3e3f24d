/*
 * Answers LoadMetadata queries by sending the handler Function a one-entry SparseArray with the
 * query code at key 0, then casting the reply. A wrapper built with a handler first sends a -6
 * message carrying itself. The other side can answer with its own -6 through apply, which stores
 * that object in peer.
 */
package com.lorradex.loader;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Reads LoadMetadata across a Function boundary with codes 1 extras, 2 key, 3 tag, 4 width2 and
 * 5 height2.
 */
public class RequestWrapper implements LoadMetadata, Function {
    public volatile Function handler;
    public Object peer;

    public RequestWrapper(Function function) {
        this.handler = function;
        if (function != null) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            function.apply(args);
        }
    }

    private Object send(int code) {
        if (this.handler == null) {
            // Without a handler, every getter returns null, or 0 for the two sizes.
            return null;
        }
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, code);
        return this.handler.apply(args);
    }

    @Override // com.lorradex.loader.LoadMetadata
    public SparseArray<Object> getExtras() {
        return (SparseArray<Object>) send(1);
    }

    @Override // com.lorradex.loader.LoadMetadata
    public String getKey() {
        return (String) send(2);
    }

    @Override // com.lorradex.loader.LoadMetadata
    public String getTag() {
        return (String) send(3);
    }

    @Override // com.lorradex.loader.LoadMetadata
    public int getWidth2() {
        Object result = send(4);
        // A null reply becomes 0; any other reply is cast to Integer.
        return result == null ? 0 : ((Integer) result).intValue();
    }

    @Override // com.lorradex.loader.LoadMetadata
    public int getHeight2() {
        Object result = send(5);
        return result == null ? 0 : ((Integer) result).intValue();
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        SparseArray args = (SparseArray) obj;
        // Only the -6 handshake is acted on; other codes are ignored, and every call returns null.
        if (((Integer) args.get(0)).intValue() == -6) {
            this.peer = args.get(1);
        }
        return null;
    }
}
