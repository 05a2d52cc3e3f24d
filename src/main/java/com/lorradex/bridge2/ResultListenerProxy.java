/*
 * Carries ResultListener callbacks across a Function.apply message boundary. A handler-backed
 * proxy packs onSuccess as code 1 with the response in slot 1. It packs onError as code 2 with
 * status, message and cause in slots 1 to 3. A delegate-backed proxy unpacks those same messages
 * and calls the real listener. Each constructor sends its peer a -6 message holding this proxy.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

/**
 * 请求结果监听代理
 */
@Metadata(value = {0, 1, 67, 202})
@ATSKeep
public class ResultListenerProxy implements ResultListener,Function {
    public volatile ResultListener delegate;
    public volatile Function handler;

    @Override
    public void onSuccess(HttpResponse response){
        SparseArray p = new SparseArray();
        p.put(0,1);
        // A non-null response is wrapped in a ResponseProxy before crossing; null is sent as null.
        p.put(1,response == null ? response : new ResponseProxy(response));
        // Without a handler the callback is dropped with no error.
        if (handler != null) handler.apply(p);
    }

    @Override
    public void onError(int statusCode,String message,Throwable cause){
        SparseArray p = new SparseArray();
        p.put(0,2);p.put(1,statusCode);p.put(2,message);p.put(3,cause);
        if (handler != null) handler.apply(p);
    }

    @Override
    public Object apply(Object o){
        SparseArray p = (SparseArray) o;
        // 0 号位为事件码：-6 绑定对端，1 成功回调，2 失败回调
        int event = (int) p.get(0);
        switch (event) {
            case -6:
                payload = p.get(1);
                break;
            case 1:
            {
                Object response = p.get(1);
                // The incoming response arrives as a Function and is rewrapped as a ResponseProxy,
                // so the listener receives an HttpResponse.
                response = response == null ? response : new ResponseProxy((Function)response);
                delegate.onSuccess((com.lorradex.bridge2.HttpResponse) response);
                break;
            }
            case 2:
            {
                Object statusCode = p.get(1);Object message = p.get(2);Object cause = p.get(3);
                // The status code was boxed by onError, so the int cast here unboxes it.
                delegate.onError((int) statusCode,(String) message,(Throwable) cause);
                break;
            }
        }
        return null;
    }

    public ResultListenerProxy(ResultListener delegate){
        this.delegate = delegate;
        if (delegate != null && (delegate instanceof Function)){
            SparseArray p = new SparseArray();
            p.put(0,-6);
            p.put(1,this);
            ((Function)delegate).apply(p);
        }
    }


    public ResultListenerProxy(Function handler){
        this.handler = handler;
        if (handler != null){
            SparseArray p = new SparseArray();
            p.put(0,-6);
            p.put(1,this);
            handler.apply(p);
        }
    }

    public Object payload;

    // Equality and hash follow the handler first, then the delegate, so the proxy matches the
    // object it wraps.
    @Override
    public boolean equals(Object obj){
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
    public int hashCode(){
        if (handler != null) {
            return handler.hashCode();
        }else if (delegate != null){
            return delegate.hashCode();
        }else {
            return super.hashCode();
        }
    }
}
