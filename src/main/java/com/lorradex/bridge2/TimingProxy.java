/*
 * Carries RequestTiming values across a Function.apply message boundary. A handler-backed proxy
 * turns each getter into a SparseArray message with only slot 0 set to a code, and unboxes the
 * reply, defaulting to 0L. A delegate-backed proxy answers the same codes from the real
 * RequestTiming. Codes: 1 connect, 2 end, 3 start, 4 response, 5 request, 6 total, 7 DNS, 8 TLS, 9
 * wait. Each constructor sends its peer a -6 message holding this proxy.
 */
package com.lorradex.bridge2;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

@Metadata(value = {0, 1, 67, 68})
@ATSKeep
public class TimingProxy implements RequestTiming,Function {
    // Set only by the RequestTiming constructor; apply reads it for codes 1 to 9.
    public volatile RequestTiming delegate;
    public volatile Function handler;

    public TimingProxy(RequestTiming delegate){
        this.delegate = delegate;
        if (delegate != null && (delegate instanceof Function)) {
            SparseArray p = new SparseArray();
            p.put(0,-6);
            p.put(1,this);
            ((Function)delegate).apply(p);
        }
    }


    public TimingProxy(Function handler){
        this.handler = handler;
        if (handler != null) {
            SparseArray p = new SparseArray();
            p.put(0,-6);
            p.put(1,this);
            handler.apply(p);
        }
    }

    // Holds the peer proxy delivered by a -6 message.
    public Object payload;
    @Override
    public Object apply(Object o) {
        SparseArray p = (SparseArray) o;
        // 0 号位为事件码：-6 绑定对端，其余为对应方法的调用编号
        int event = (int) p.get(0);
        switch (event) {
        case -6: {
            // After storing, control falls through to return null, as it does for unknown codes.
            payload = p.get(1);
            break;
        }
        case 7: {
            // Each long result is autoboxed to Long, which the getters below cast back with
            // (long).
            return this.delegate.getDnsTime();
        }
        case 2: {
                return this.delegate.getEndTime();
        }
        case 3: {
                return this.delegate.getStartTime();
        }
        case 4: {
                return this.delegate.getResponseTime();
        }
        case 5: {
                return this.delegate.getRequestTime();
        }
        case 6: {
                return this.delegate.getTotalTime();
        }
        case 1: {
                return this.delegate.getConnectTime();
        }
        case 8: {
                return this.delegate.getTlsTime();
        }
        case 9: {
                return this.delegate.getWaitTime();
        }
        }
        return null;
    }

    @Override
    public long getDnsTime(){
        SparseArray p = new SparseArray();
        p.put(0,7);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        // For example, if the peer's delegate reports a DNS time of 40, the message {0:7} comes
        // back as Long 40 and this returns 40; without a handler it returns 0L.
        return result != null ? (long) result : 0L;
    }

    @Override
    public long getEndTime(){
        SparseArray p = new SparseArray();
        p.put(0,2);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        // A 0L here can mean a real zero or no handler; the two are not told apart.
        return result != null ? (long) result : 0L;
    }

    @Override
    public long getStartTime(){
        SparseArray p = new SparseArray();
        p.put(0,3);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        return result != null ? (long) result : 0L;
    }

    @Override
    public long getResponseTime(){
        SparseArray p = new SparseArray();
        p.put(0,4);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        return result != null ? (long) result : 0L;
    }

    @Override
    public long getRequestTime(){
        SparseArray p = new SparseArray();
        p.put(0, 5);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        return result != null ? (long) result : 0L;
    }

    @Override
    public long getTotalTime(){
        SparseArray p = new SparseArray();
        p.put(0, 6);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        // Code 6 must stay paired with getTotalTime in apply; a mismatch would silently return
        // another phase's value.
        return result != null ? (long) result : 0L;
    }

    @Override
    public long getConnectTime(){
        SparseArray p = new SparseArray();
        p.put(0,1);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        return result != null ? (long) result : 0L;
    }

    @Override
    public long getTlsTime(){
        SparseArray p = new SparseArray();
        p.put(0,8);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        return result != null ? (long) result : 0L;
    }

    @Override
    public long getWaitTime(){
        SparseArray p = new SparseArray();
        p.put(0,9);
        Object result = this.handler != null ? this.handler.apply(p) : null;

        return result != null ? (long) result : 0L;
    }

    // Equals and hashCode defer to the handler first, then the delegate, so the proxy compares as
    // the object it wraps.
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
