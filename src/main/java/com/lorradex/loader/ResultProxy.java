/*
 * Forwards LoadResult calls through a Function as SparseArray messages with a code at key 0 and,
 * for setResult, the value at key 1. Codes run 1 to 12: body, url, data, value, setResult, status
 * code, attempts, headers, success, cancelled, stats, retries. Each interface method goes only
 * through the handler and falls back to false, 0, the empty string or null. apply answers the same
 * codes from the delegate, boxing primitives. Stats travel in both directions as RemoteStatsProxy,
 * and both constructors send -6 with this proxy to a wrapped Function.
 */
package com.lorradex.loader;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.Map;
import java.util.function.Function;

@Metadata(data = {0, 1, 1155, 225})
@ATSKeep
public class ResultProxy implements LoadResult, Function {
    public volatile Function handler;
    public volatile LoadResult delegate;
    public Object host;

    public ResultProxy(Function func) {
        this.handler = func;
        if (this.handler != null) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            this.handler.apply(args);
        }
    }

    public ResultProxy(LoadResult instance) {
        this.delegate = instance;
        if (this.delegate != null && (this.delegate instanceof Function)) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            ((Function) this.delegate).apply(args);
        }
    }

    // A null handler or null reply reads as not successful; any other reply must be a Boolean.
    @Override // com.lorradex.loader.LoadResult
    public boolean isSuccess() {
        SparseArray args = new SparseArray();
        args.put(0, 9);
        if (this.handler == null) {
            return false;
        }
        Object ret = this.handler.apply(args);
        if (ret == null) {
            return false;
        }
        return ((Boolean) ret).booleanValue();
    }

    // Status code defaults to 0 when nothing answers.
    @Override // com.lorradex.loader.LoadResult
    public int getStatusCode() {
        SparseArray args = new SparseArray();
        args.put(0, 6);
        if (this.handler == null) {
            return 0;
        }
        Object ret = this.handler.apply(args);
        if (ret == null) {
            return 0;
        }
        return ((Integer) ret).intValue();
    }

    // Headers have no empty-map default; the reply is cast to Map and may be null.
    @Override // com.lorradex.loader.LoadResult
    public Map getHeaders() {
        SparseArray args = new SparseArray();
        args.put(0, 8);
        if (this.handler == null) {
            return null;
        }
        return (Map) this.handler.apply(args);
    }

    // Body and url default to the empty string rather than null.
    @Override // com.lorradex.loader.LoadResult
    public String getBody() {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        if (this.handler == null) {
            return "";
        }
        Object obj = this.handler.apply(args);
        if (obj == null) {
            return "";
        }
        return (String) obj;
    }

    @Override // com.lorradex.loader.LoadResult
    public String getUrl() {
        SparseArray args = new SparseArray();
        args.put(0, 2);
        if (this.handler == null) {
            return "";
        }
        Object obj = this.handler.apply(args);
        if (obj == null) {
            return "";
        }
        return (String) obj;
    }

    // The value, possibly null, rides at key 1 and apply passes it to the delegate's setResult;
    // with no handler the value is dropped.
    @Override // com.lorradex.loader.LoadResult
    public void setResult(Object obj) {
        SparseArray args = new SparseArray();
        args.put(0, 5);
        args.put(1, obj);
        if (this.handler == null) {
            return;
        }
        this.handler.apply(args);
    }

    // Data and value are returned uncast, whatever the handler replies.
    @Override // com.lorradex.loader.LoadResult
    public Object getData() {
        SparseArray args = new SparseArray();
        args.put(0, 3);
        if (this.handler == null) {
            return null;
        }
        return this.handler.apply(args);
    }

    @Override // com.lorradex.loader.LoadResult
    public Object getValue() {
        SparseArray args = new SparseArray();
        args.put(0, 4);
        if (this.handler == null) {
            return null;
        }
        return this.handler.apply(args);
    }

    // Attempts use code 7 and retries code 12; both default to 0.
    @Override // com.lorradex.loader.LoadResult
    public int getAttempts() {
        SparseArray args = new SparseArray();
        args.put(0, 7);
        if (this.handler == null) {
            return 0;
        }
        Object ret = this.handler.apply(args);
        if (ret == null) {
            return 0;
        }
        return ((Integer) ret).intValue();
    }

    @Override // com.lorradex.loader.LoadResult
    public int getRetries() {
        SparseArray args = new SparseArray();
        args.put(0, 12);
        if (this.handler == null) {
            return 0;
        }
        Object ret = this.handler.apply(args);
        if (ret == null) {
            return 0;
        }
        return ((Integer) ret).intValue();
    }

    // Code 10; a missing handler or reply counts as not cancelled.
    @Override // com.lorradex.loader.LoadResult
    public boolean isCancelled() {
        SparseArray args = new SparseArray();
        args.put(0, 10);
        if (this.handler == null) {
            return false;
        }
        Object ret = this.handler.apply(args);
        if (ret == null) {
            return false;
        }
        return ((Boolean) ret).booleanValue();
    }

    // The handler's reply is treated as a Function and wrapped in a RemoteStatsProxy, so the
    // caller gets a RemoteStats; null stays null.
    @Override // com.lorradex.loader.LoadResult
    public RemoteStats getStats() {
        RemoteStats stats;
        SparseArray args = new SparseArray();
        args.put(0, 11);
        if (this.handler == null) {
            stats = null;
        } else {
            Object ret = this.handler.apply(args);
            if (ret == null) {
                stats = null;
            } else {
                stats = new RemoteStatsProxy((Function) ret);
            }
        }
        return stats;
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        // Expects a SparseArray with an Integer at key 0, otherwise the casts throw. Codes 1 to 12
        // need a delegate and throw NullPointerException on a handler-built proxy.
        SparseArray dat = (SparseArray) obj;
        switch (((Integer) dat.get(0)).intValue()) {
            case -6:
                this.host = dat.get(1);
                return null;
            case 1:
                return this.delegate.getBody();
            case 2:
                return this.delegate.getUrl();
            case 3:
                return this.delegate.getData();
            case 4:
                return this.delegate.getValue();
            case 5:
                this.delegate.setResult(dat.get(1));
                return null;
            case 6:
                return Integer.valueOf(this.delegate.getStatusCode());
            case 7:
                return Integer.valueOf(this.delegate.getAttempts());
            case 8:
                return this.delegate.getHeaders();
            case 9:
                return Boolean.valueOf(this.delegate.isSuccess());
            case 10:
                return Boolean.valueOf(this.delegate.isCancelled());
            case 11:
                // The delegate's stats go out wrapped in a RemoteStatsProxy, the counterpart of
                // the wrapping in getStats; null passes through.
                RemoteStats stats = this.delegate.getStats();
                if (stats == null) {
                    return stats;
                }
                return new RemoteStatsProxy(stats);
            case 12:
                return Integer.valueOf(this.delegate.getRetries());
            default:
                return null;
        }
    }

    // Equality and hash follow the handler if set, else the delegate, else identity; since the
    // test is obj.equals(target), a proxy equals the handler it wraps.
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
