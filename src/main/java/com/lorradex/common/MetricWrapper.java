/*
 * Bridges a Metric across a Function boundary using SparseArray messages whose key 0 holds an
 * opcode. Wrapped around a real Metric, apply serves opcodes by reading that delegate. Wrapped
 * around a Function, the getters send opcodes 1, 2 and 3 to the handler and unbox its reply. Each
 * constructor first sends opcode -6 with this wrapper so the other side can record it as peer.
 */
package com.lorradex.common;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

@Metadata(value = {0, 1, 1098, 57})
@ATSKeep
public class MetricWrapper implements Metric, Function {
    // Set only in delegate mode; apply needs it for opcodes 1 to 3.
    public volatile Metric delegate;
    public volatile Function handler;
    public Object peer;

    public MetricWrapper(Metric delegate) {
        this.delegate = delegate;
        // A delegate that is not also a Function gets no -6 message.
        if (delegate != null && delegate instanceof Function) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            ((Function) delegate).apply(args);
        }
    }

    public MetricWrapper(Function function) {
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
        // Opcodes map as 1 to weight, 2 to factor and 3 to timestamp; -6 stores peer and anything
        // else gives null.
        if (intValue == -6) {
            this.peer = args.get(1);
            return null;
        } else if (intValue == 1) {
            return Float.valueOf(this.delegate.getWeight());
        } else {
            if (intValue == 2) {
                return Float.valueOf(this.delegate.getFactor());
            }
            if (intValue != 3) {
                return null;
            }
            return Long.valueOf(this.delegate.getTimestamp());
        }
    }

    @Override // com.lorradex.common.Metric
    public float getWeight() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 1);
        // Example: with no handler this returns 0.0f. If the handler replies Float 2.5, the result
        // is 2.5f. A reply of another type throws ClassCastException.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0.0f : ((Float) result).floatValue();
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
        // Falls back to the boxed super.hashCode(), whose hash equals that int.
        return (this.handler != null ? this.handler : this.delegate != null ? this.delegate : super.hashCode()).hashCode();
    }

    @Override // com.lorradex.common.Metric
    public long getTimestamp() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 3);
        // Opcode 3 must come back as a Long; null or no handler gives 0.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0L : ((Long) result).longValue();
    }

    @Override // com.lorradex.common.Metric
    public float getFactor() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 2);
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0.0f : ((Float) result).floatValue();
    }
}
