/*
 * Adapts DataSource calls to and from SparseArray messages carried through a Function, with an
 * integer code at key 0 and arguments at keys 1 to 3. Each DataSource method first calls the
 * delegate directly when one is set, and only encodes a message for the handler otherwise. apply
 * decodes codes 1 to 8 into those same methods, so with a delegate set a decoded call lands on the
 * delegate. apply also handles -6 (store host), -5 (return the current target) and -4 (swap in a
 * new handler). Both constructors send -6 with this proxy to a wrapped Function.
 */
package com.lorradex.loader;

import util.IntEventWriter;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.io.InputStream;
import java.util.function.Function;

@Metadata(data = {0, 1, 1155, 346})
@ATSKeep
public class DataSourceProxy implements DataSource, Function {
    public volatile Function handler;
    public volatile DataSource delegate;
    public Object host;

    public DataSourceProxy(Function func) {
        this.handler = func;
        if (this.handler != null) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            this.handler.apply(args);
        }
    }

    public DataSourceProxy(DataSource instance) {
        this.delegate = instance;
        if (this.delegate != null && (this.delegate instanceof Function)) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            ((Function) this.delegate).apply(args);
        }
    }

    @Override // com.lorradex.loader.DataSource
    public RequestBuilder fetch(String str) {
        // The handler answers with a Function, which is wrapped in a ResponseWrapper to become a
        // RequestBuilder; a null answer, or no handler, gives null.
        RequestBuilder result;
        if (this.delegate != null) {
            return this.delegate.fetch(str);
        }
        SparseArray args = new SparseArray();
        // Encodes code 1 with the string; case 1 in apply reads the string back from key 1.
        IntEventWriter.putCodeAndString(1, args, 0, 1, str);
        if (this.handler == null) {
            result = null;
        } else {
            Object ret = this.handler.apply(args);
            if (ret != null) {
                result = new ResponseWrapper((Function) ret);
            } else {
                result = (RequestBuilder) ret;
            }
        }
        return result;
    }

    @Override // com.lorradex.loader.DataSource
    public InputStream openStream(String str, String str2) {
        if (this.delegate != null) {
            return this.delegate.openStream(str, str2);
        }
        SparseArray args = new SparseArray();
        IntEventWriter.putCodeAndString(6, args, 0, 1, str);
        // Key 2 carries the second string, after the code and first string, matching the layout
        // case 6 in apply decodes.
        args.put(2, str2);
        if (this.handler == null) {
            return null;
        }
        return (InputStream) this.handler.apply(args);
    }

    @Override // com.lorradex.loader.DataSource
    public InputStream openStreamAt(String str, String str2, String str3) {
        if (this.delegate != null) {
            return this.delegate.openStreamAt(str, str2, str3);
        }
        SparseArray args = new SparseArray();
        // Keys 2 and 3 carry the remaining strings, as case 7 in apply expects.
        IntEventWriter.putCodeAndString(7, args, 0, 1, str);
        args.put(2, str2);
        args.put(3, str3);
        if (this.handler == null) {
            return null;
        }
        return (InputStream) this.handler.apply(args);
    }

    @Override // com.lorradex.loader.DataSource
    public boolean checkAccess(String str, String str2, String str3) {
        if (this.delegate != null) {
            return this.delegate.checkAccess(str, str2, str3);
        }
        SparseArray args = new SparseArray();
        IntEventWriter.putCodeAndString(8, args, 0, 1, str);
        args.put(2, str2);
        args.put(3, str3);
        if (this.handler == null) {
            return false;
        }
        // A missing handler or a null reply both count as no access.
        Object ret = this.handler.apply(args);
        if (ret == null) {
            return false;
        }
        return ((Boolean) ret).booleanValue();
    }

    @Override // com.lorradex.loader.DataSource
    public void setScale(double args) {
        if (this.delegate != null) {
            this.delegate.setScale(args);
            return;
        }
        // Code 3 with the value boxed as a Double at key 1; setRatio uses 2 and setAlpha 4,
        // matching apply.
        SparseArray args2 = new SparseArray();
        args2.put(0, 3);
        args2.put(1, Double.valueOf(args));
        if (this.handler == null) {
            return;
        }
        this.handler.apply(args2);
    }

    @Override // com.lorradex.loader.DataSource
    public void reset() {
        if (this.delegate != null) {
            this.delegate.reset();
            return;
        }
        // Code 5 carries no arguments.
        SparseArray args = new SparseArray();
        args.put(0, 5);
        if (this.handler == null) {
            return;
        }
        this.handler.apply(args);
    }

    @Override // com.lorradex.loader.DataSource
    public void setAlpha(double args) {
        if (this.delegate != null) {
            this.delegate.setAlpha(args);
            return;
        }
        SparseArray args2 = new SparseArray();
        args2.put(0, 4);
        args2.put(1, Double.valueOf(args));
        if (this.handler == null) {
            return;
        }
        this.handler.apply(args2);
    }

    @Override // com.lorradex.loader.DataSource
    public void setRatio(double args) {
        if (this.delegate != null) {
            this.delegate.setRatio(args);
            return;
        }
        SparseArray args2 = new SparseArray();
        args2.put(0, 2);
        args2.put(1, Double.valueOf(args));
        if (this.handler == null) {
            return;
        }
        this.handler.apply(args2);
    }

    @Override // java.util.function.Function
    public Object apply(Object args) {
        Object target;
        String str;
        String str2;
        String str3;
        String str4;
        Function func;
        // With no delegate there is nothing to decode onto, so every message, even -6, is ignored
        // and null returned.
        if (this.delegate == null) {
            return null;
        }
        // Malformed input, meaning not a SparseArray or key 0 not an Integer, yields null instead
        // of an exception.
        if (!(args instanceof SparseArray)) {
            return null;
        }
        SparseArray dat = (SparseArray) args;
        Object code = dat.get(0);
        if (!(code instanceof Integer)) {
            return null;
        }
        switch (((Integer) code).intValue()) {
            case -6:
                this.host = dat.get(1);
                break;
            // -5 exposes the current target; because a delegate was required above, this is the
            // delegate unless another thread cleared it in between.
            case -5:
                if (this.delegate != null) {
                    target = this.delegate;
                } else {
                    target = this.handler;
                }
                return target;
            // -4 switches the proxy to handler mode. The new Function replaces the handler and the
            // delegate is dropped, so later interface calls encode messages and later apply calls
            // return null. A null Function leaves both fields unchanged.
            case -4:
                func = (Function) dat.get(1);
                if (func != null) {
                    this.handler = func;
                    this.delegate = null;
                    break;
                }
                break;
            // Null arguments pass through as null; any other value must be a String or the cast
            // fails.
            case 1:
                Object fetchArg = dat.get(1);
                if (fetchArg != null) {
                    str4 = (String) fetchArg;
                } else {
                    str4 = null;
                }
                return fetch(str4);
            // Numeric setters unbox a Double from key 1; a missing value throws
            // NullPointerException.
            case 2:
                setRatio(((Double) dat.get(1)).doubleValue());
                break;
            case 3:
                setScale(((Double) dat.get(1)).doubleValue());
                break;
            case 4:
                setAlpha(((Double) dat.get(1)).doubleValue());
                break;
            case 5:
                reset();
                break;
            case 6:
                Object streamArg1 = dat.get(1);
                Object streamArg2 = dat.get(2);
                if (streamArg1 != null) {
                    str2 = (String) streamArg1;
                } else {
                    str2 = null;
                }
                if (streamArg2 != null) {
                    str3 = (String) streamArg2;
                } else {
                    str3 = null;
                }
                return openStream(str2, str3);
            case 7:
                Object streamAtArg1 = dat.get(1);
                Object streamAtArg2 = dat.get(2);
                Object streamAtArg3 = dat.get(3);
                if (streamAtArg1 != null) {
                    str = (String) streamAtArg1;
                } else {
                    str = null;
                }
                return openStreamAt(str, streamAtArg2 != null ? (String) streamAtArg2 : null, streamAtArg3 != null ? (String) streamAtArg3 : null);
            case 8:
                Object accessArg1 = dat.get(1);
                Object accessArg2 = dat.get(2);
                Object accessArg3 = dat.get(3);
                // The boolean result is boxed so it can travel back through the Function.
                return Boolean.valueOf(checkAccess(accessArg1 != null ? (String) accessArg1 : null, accessArg2 != null ? (String) accessArg2 : null, accessArg3 != null ? (String) accessArg3 : null));
        }
        // Setter codes, -6, a null -4 and unknown codes all end here with null.
        return null;
    }

    // Equality follows the wrapped target: the handler if set, else the delegate, else identity.
    // Because the test is obj.equals(target), a proxy equals its own handler and another proxy
    // around the same handler. hashCode below returns that same target's hash to match.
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
