/*
 * Bridges a RemoteStats across a Function boundary with SparseArray messages whose key 0 holds an
 * opcode. Around a real RemoteStats, apply answers opcodes 1 to 3 by calling that delegate. Around
 * a Function, getSize, getOffset and getCount send those opcodes to the handler and unbox the Long
 * reply. Both constructors first send opcode -6 with this proxy so the other side can store it as
 * peer.
 */
package com.lorradex.loader;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

@Metadata(value = {0, 1, 1155, 72})
@ATSKeep
public class RemoteStatsProxy implements RemoteStats, Function {
    // Set only in delegate mode; opcodes 1 to 3 in apply require it to be non-null.
    public volatile RemoteStats delegate;
    public volatile Function handler;
    public Object peer;

    public RemoteStatsProxy(RemoteStats delegate) {
        this.delegate = delegate;
        // A delegate that is not also a Function gets no -6 message.
        if (delegate != null && delegate instanceof Function) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            ((Function) delegate).apply(args);
        }
    }

    public RemoteStatsProxy(Function function) {
        this.handler = function;
        if (function != null) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            function.apply(args);
        }
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        SparseArray args = (SparseArray) obj;
        int intValue = ((Integer) args.get(0)).intValue();
        if (intValue == -6) {
            this.peer = args.get(1);
            return null;
        }
        // Opcode 1 maps to size, 2 to offset and 3 to count, each boxed as a Long; other values
        // give null.
        switch (intValue) {
            case 1:
                return Long.valueOf(this.delegate.getSize());
            case 2:
                return Long.valueOf(this.delegate.getOffset());
            case 3:
                return Long.valueOf(this.delegate.getCount());
            default:
                return null;
        }
    }

    @Override // com.lorradex.loader.RemoteStats
    public long getSize() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 1);
        // Example: if the handler replies Long 4096, the result is 4096. No handler or a null
        // reply gives 0, and a non-Long reply throws ClassCastException.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0L : ((Long) result).longValue();
    }

    public boolean equals(Object obj) {
        if (obj != null) {
            if (this.handler == null && this.delegate == null) {
                return super.equals(obj);
            }
            // True when obj equals the handler, or the delegate when there is no handler.
            return obj.equals(this.handler != null ? this.handler : this.delegate);
        }
        return false;
    }

    public int hashCode() {
        // Falls back to the boxed super.hashCode(), which hashes to the same int.
        return (this.handler != null ? this.handler : this.delegate != null ? this.delegate : super.hashCode()).hashCode();
    }

    @Override // com.lorradex.loader.RemoteStats
    public long getCount() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 3);
        // Opcode 3 matches the count case in apply.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0L : ((Long) result).longValue();
    }

    @Override // com.lorradex.loader.RemoteStats
    public long getOffset() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 2);
        // Opcode 2 matches the offset case in apply.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0L : ((Long) result).longValue();
    }
}
