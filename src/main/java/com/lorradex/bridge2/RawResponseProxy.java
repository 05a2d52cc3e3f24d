/*
 * Carries a ResponseInfo across a Function.apply message boundary using SparseArray messages keyed
 * by an Integer code in slot 0. A delegate-backed proxy answers incoming codes by calling the real
 * ResponseInfo. A handler-backed proxy turns each getter into a one-slot message and unboxes the
 * reply. Codes pair up across both sides: 1 isSuccess, 2 getStatusCode, 3 getMessage, 4 isCached,
 * 5 getData, 6 getMimeType, 7 getError. Each constructor sends its peer a -6 message holding this
 * proxy.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

@Metadata(value = {0, 1, 67, 49})
@ATSKeep
public class RawResponseProxy implements ResponseInfo,Function {
    public volatile ResponseInfo delegate;

    public volatile Function handler;

    public RawResponseProxy(ResponseInfo delegate){
        this.delegate = delegate;
        if (delegate != null && (delegate instanceof Function)) {
            SparseArray p = new SparseArray();
            p.put(0, -6);p.put(1, this);
            ((Function)delegate).apply(p);
        }
    }

    public RawResponseProxy(Function handler) {
        this.handler = handler;
        if (handler != null) {
            SparseArray p = new SparseArray();
            p.put(0,-6);p.put(1,this);
            handler.apply(p);
        }
    }

    public Object payload;

    @Override
    public Object apply(Object o) {
        // Expects a SparseArray with an Integer at slot 0; codes outside the handled set fall
        // through and return null.
        SparseArray p = (SparseArray) o;
        // 0 号位为事件码：-6 绑定对端，其余为对应方法的调用编号
        int event = (int) p.get(0);

        switch (event) {
        case -6: {
            this.payload = p.get(1);
            break;
        }
        case 4: {
            return this.delegate.isCached();
        }
        case 2: {
            return this.delegate.getStatusCode();
        }
        case 5: {
            return this.delegate.getData();
        }
        case 3: {
            return this.delegate.getMessage();
        }
        case 6: {
            return this.delegate.getMimeType();
        }
        case 1: {
            return this.delegate.isSuccess();
        }
        case 7: {
            return this.delegate.getError();
        }
        }
        return null;
    }


    @Override
    public boolean isCached(){
        SparseArray p = new SparseArray();
        p.put(0, 4);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        // A missing handler or a null reply yields false rather than failing on unboxing.
        return result != null ? (boolean) result : false ;
    }

    @Override
    public byte[] getData(){
        SparseArray p = new SparseArray();
        p.put(0, 5);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        // Passes null through unchanged when no handler is set or the peer returns null.
        return (byte[]) result;
    }

    @Override
    public int getStatusCode() {
        SparseArray p = new SparseArray();
        p.put(0, 2);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        // Defaults to 0 when there is no reply, so callers cannot tell a missing reply from a
        // status of 0.
        return result != null ? (int) result : 0 ;
    }

    @Override
    public String getMessage(){
        SparseArray p = new SparseArray();
        p.put(0, 3);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        // An absent message becomes an empty string, never null.
        return result == null ? "" : (String) result;
    }

    @Override
    public String getMimeType(){
        SparseArray p = new SparseArray();
        p.put(0, 6);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        return result == null ? "" : (String)result;
    }

    @Override
    public boolean isSuccess(){
        SparseArray p = new SparseArray();
        p.put(0,1);
        Object result = this.handler !=null ? handler.apply(p) : null;
        // Cast through Boolean, matching the boxed value the delegate side returns from case 1.
        return result != null ? (Boolean) result : false ;
    }

    @Override
    public Throwable getError(){
        SparseArray p = new SparseArray();
        p.put(0, 7);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        return (Throwable) result;
    }

    // Delegates equality to the wrapped handler first, then the delegate, matching hashCode.
    @Override
    public boolean equals(Object obj) {
        if (obj == null){
            return false;
        }else if (handler != null) {
            return obj.equals(handler);
        }else if (delegate != null){
            return obj.equals(delegate);
        }else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        if (handler != null) {
            return handler.hashCode();
        }else if (delegate != null){
            return delegate.hashCode();
        }else {
            return super.hashCode();
        }
    }
}
