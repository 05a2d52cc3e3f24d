/*
 * Bridges a Receiver across a Function boundary by packing each call into a SparseArray message
 * whose key 0 holds an opcode. Built around a real Receiver, the relay answers messages in apply
 * by calling that delegate. Built around a Function, it acts as a Receiver and turns each call
 * into a message for that handler. Either constructor first sends opcode -6 carrying this relay,
 * so the other side can keep it as its peer.
 */
package com.lorradex.common;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

@Metadata(value = {0, 1, 1098, 47})
@ATSKeep
public class BroadcastRelay implements Receiver, Function {
    // Set only by the Receiver constructor; apply relies on it being non-null for opcodes 1 and 3.
    public volatile Receiver delegate;
    public volatile Function handler;
    // Whatever object the other side sent with opcode -6.
    public Object peer;

    public BroadcastRelay(Receiver delegate) {
        this.delegate = delegate;
        // Only a delegate that also implements Function is told about this relay.
        if (delegate != null && delegate instanceof Function) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            ((Function) delegate).apply(args);
        }
    }

    @Override // com.lorradex.common.Receiver
    public long getDelay() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 3);
        // Returns 0 when no handler is set, as in Receiver mode, or when the handler answers null;
        // a non-Long answer throws ClassCastException.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0L : ((Long) result).longValue();
    }

    public BroadcastRelay(Function function) {
        this.handler = function;
        if (function != null) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            function.apply(args);
        }
    }

    @Override // com.lorradex.common.Receiver
    public void onReceive(Context context, Intent intent, boolean flag, int i) {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        args.put(1, context);
        args.put(2, intent);
        args.put(3, Boolean.valueOf(flag));
        args.put(4, Integer.valueOf(i));
        // With no handler the event is dropped without error.
        if (this.handler != null) {
            this.handler.apply(args);
        }
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        SparseArray args = (SparseArray) obj;
        int intValue = ((Integer) args.get(0)).intValue();
        // Opcode -6 stores the sender as peer. Opcode 1 replays onReceive from keys 1 to 4, opcode
        // 3 returns the delegate's delay boxed as a Long, and any other opcode returns null.
        if (intValue == -6) {
            this.peer = args.get(1);
            return null;
        } else if (intValue != 1) {
            if (intValue == 3) {
                return Long.valueOf(this.delegate.getDelay());
            }
            return null;
        } else {
            Object arg = args.get(1);
            Object arg2 = args.get(2);
            this.delegate.onReceive((Context) arg, (Intent) arg2, ((Boolean) args.get(3)).booleanValue(), ((Integer) args.get(4)).intValue());
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (obj != null) {
            if (this.handler == null && this.delegate == null) {
                return super.equals(obj);
            }
            // Answers true when obj equals the wrapped handler, or the delegate if there is no
            // handler.
            return obj.equals(this.handler != null ? this.handler : this.delegate);
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same object that equals compares with. With neither set, the boxed int from
        // super.hashCode() hashes to that same value.
        return (this.handler != null ? this.handler : this.delegate != null ? this.delegate : super.hashCode()).hashCode();
    }
}
