/*
 * Bridges an HttpTransport across a boundary where calls travel as Function.apply messages on a
 * SparseArray whose slot 0 holds an Integer event code. A proxy either wraps a real transport
 * (delegate) or wraps a Function (handler). With a delegate it forwards execute directly and
 * answers incoming code-1 messages. With a handler it packs the execute arguments into slots 1 to
 * 6 and sends them on. Each constructor sends its peer a -6 message carrying this proxy, which the
 * peer stores in payload.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.Map;
import java.util.function.Function;

@Metadata(value = {0, 1, 67, 45})
@ATSKeep
public class HttpTransportProxy implements HttpTransport,Function {
    // Set by the HttpTransport constructor; event -4 clears it, so later execute calls go to the
    // handler instead.
    public volatile HttpTransport delegate;
    public volatile Function handler;

    public HttpTransportProxy(HttpTransport delegate){
        this.delegate = delegate;
        if (delegate != null && (delegate instanceof Function)) {
            SparseArray p = new SparseArray();
            p.put(0,-6);
            p.put(1,this);
            ((Function)delegate).apply(p);
        }
    }

    public HttpTransportProxy(Function handler){
        this.handler = handler;
        if (handler != null) {
            SparseArray p = new SparseArray();
            p.put(0,-6);
            p.put(1,this);
            handler.apply(p);
        }
    }

    public Object payload;
    @Override
    public Object apply(Object o){
        // With neither a delegate nor a handler every event returns null.
        if (this.delegate == null && this.handler == null){
            return null;
        }else if (!(o instanceof SparseArray)){
            return null;
        }else {
            SparseArray p = (SparseArray) o;
            Object event = p.get(0);
            if (event instanceof Integer) {
                // -6 绑定对端，-5 取回实现，-4 切换为对端处理，1 执行请求
                int event2 = (int) event;
                switch (event2) {
                case -6: {
                    payload = p.get(1);
                    break;
                }
                case 1: {
                    // Slots 1 to 6 mirror the layout execute builds: url, body, headers, method,
                    // content type, retries. The call lands in execute below, which then forwards
                    // to the delegate when one is set.
                    Object url = p.get(1);Object bodyBytes = p.get(2);Object headersMap = p.get(3);
                    Object method = p.get(4);Object contentType = p.get(5);Object retries = p.get(6);
                    return this.execute((String)url,(byte[])bodyBytes,(Map) headersMap,(String)method,(String)contentType,(Integer)retries);
                }
                case -4: {
                    Function function = (Function) p.get(1);
                    // A null function leaves both delegate and handler unchanged.
                    if (function != null){
                        handler = function;
                        delegate = null;
                    }
                    break;
                }
                case -5: {
                    // Returns whichever side this proxy wraps, with the delegate taking
                    // precedence.
                    if (delegate != null) {
                        return delegate;
                    } else {
                        return handler;
                    }
                }
                }
            }
        }
        return null;
    }


    @Override
    public ResponseInfo execute(String url,byte[] bodyBytes,Map headersMap,String method,String contentType,int retries){
        if (this.delegate != null){
            return this.delegate.execute(url,bodyBytes,headersMap,method,contentType,retries);
        }else {
            SparseArray p = new SparseArray();
            p.put(0, 1);
            p.put(1, url);
            p.put(2, bodyBytes);
            p.put(3, headersMap);
            p.put(4, method);
            p.put(5, contentType);
            p.put(6, retries);
            // For example, execute("u", body, headers, "GET", type, 3) with only a handler sends
            // {0:1, 1:"u", ..., 6:3}; with neither side set the result is null.
            Object result = this.handler != null ? this.handler.apply(p) : null;

            // A non-null reply is treated as a Function and wrapped in a RawResponseProxy, so the
            // caller gets a ResponseInfo.
            return (ResponseInfo) ((result == null) ? result : new RawResponseProxy((Function)result));
        }
    }

    // Compares against the wrapped handler first, then the delegate, so a proxy equals what it
    // wraps when asked from this side; hashCode below follows the same order.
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
