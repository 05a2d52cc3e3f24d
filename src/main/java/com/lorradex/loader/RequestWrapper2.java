/*
 * Bridges a RequestInfo across a Function boundary with SparseArray messages whose key 0 holds an
 * opcode. Around a real RequestInfo, apply answers opcodes 1 to 8 by calling that delegate. Around
 * a Function, each RequestInfo getter sends its opcode to the handler and unboxes the reply,
 * falling back to 0, false or null. Both constructors first send opcode -6 with this wrapper so
 * the other side can store it as its peer. Both sides must use the same opcode table, or replies
 * are cast to the wrong type.
 */
package com.lorradex.loader;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.io.File;
import java.util.function.Function;

@Metadata(value = {0, 1, 1155, 58})
@ATSKeep
public class RequestWrapper2 implements RequestInfo, Function {
    // Set only in delegate mode. Apply reads it for every opcode except -6, so it must be non-null
    // there.
    public volatile RequestInfo delegate;
    // Set only in handler mode. Every getter returns its default while this is null.
    public volatile Function handler;
    // Holds whatever object the other side sent with opcode -6.
    public Object peer;

    public RequestWrapper2(RequestInfo delegate) {
        this.delegate = delegate;
        // Only a delegate that also implements Function is told about this wrapper.
        if (delegate != null && delegate instanceof Function) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            ((Function) delegate).apply(args);
        }
    }

    public RequestWrapper2(Function function) {
        this.handler = function;
        // The handler's answer to -6 is ignored, and a handler that does not store it simply never
        // learns of this wrapper.
        if (function != null) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            function.apply(args);
        }
    }

    @Override // com.lorradex.loader.RequestInfo
    public boolean isCacheEnabled() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 8);
        // Opcode 8 must come back as a Boolean. No handler or a null reply gives false.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? false : ((Boolean) result).booleanValue();
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        SparseArray args = (SparseArray) obj;
        int intValue = ((Integer) args.get(0)).intValue();
        if (intValue == -6) {
            this.peer = args.get(1);
            return null;
        }
        // The opcode table is: 1 duration as Long, 2 retry count as Integer, 3 done, 4 debug, 5
        // file, 6 paused, 7 priority as Integer, and 8 cache enabled. The flags come back as
        // Boolean and the file unboxed. Any other opcode gives null.
        switch (intValue) {
            case 1:
                return Long.valueOf(this.delegate.getDuration());
            case 2:
                return Integer.valueOf(this.delegate.getRetryCount());
            case 3:
                return Boolean.valueOf(this.delegate.isDone());
            case 4:
                return Boolean.valueOf(this.delegate.isDebug());
            case 5:
                return this.delegate.getFile();
            case 6:
                return Boolean.valueOf(this.delegate.isPaused());
            case 7:
                return Integer.valueOf(this.delegate.getPriority());
            case 8:
                return Boolean.valueOf(this.delegate.isCacheEnabled());
            default:
                return null;
        }
    }

    @Override // com.lorradex.loader.RequestInfo
    public long getDuration() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 1);
        // Example: if the handler's apply reaches a delegate whose duration is 1500, it replies
        // Long 1500 and this returns 1500. No handler or a null reply gives 0.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0L : ((Long) result).longValue();
    }

    public boolean equals(Object obj) {
        if (obj != null) {
            if (this.handler == null && this.delegate == null) {
                return super.equals(obj);
            }
            // True when obj equals the handler, or the delegate if there is no handler.
            return obj.equals(this.handler != null ? this.handler : this.delegate);
        }
        return false;
    }

    @Override // com.lorradex.loader.RequestInfo
    public int getPriority() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 7);
        // Example: a reply of Integer 5 yields 5. A Long reply would throw ClassCastException,
        // because opcode 7 must answer with an Integer.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0 : ((Integer) result).intValue();
    }

    @Override // com.lorradex.loader.RequestInfo
    public File getFile() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 5);
        // Null is the fallback here, so callers cannot tell a missing handler from a delegate with
        // no file.
        if (this.handler == null || (result = this.handler.apply(args)) == null) {
            return null;
        }
        return (File) result;
    }

    public int hashCode() {
        // Hashes the object that equals compares with. With neither set, the boxed
        // super.hashCode() gives the same int.
        return (this.handler != null ? this.handler : this.delegate != null ? this.delegate : super.hashCode()).hashCode();
    }

    @Override // com.lorradex.loader.RequestInfo
    public boolean isDebug() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 4);
        // Opcode 4 maps to isDebug in apply. No handler or a null reply gives false.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? false : ((Boolean) result).booleanValue();
    }

    @Override // com.lorradex.loader.RequestInfo
    public boolean isPaused() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 6);
        // Opcode 6 maps to isPaused in apply.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? false : ((Boolean) result).booleanValue();
    }

    @Override // com.lorradex.loader.RequestInfo
    public boolean isDone() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 3);
        // Opcode 3 maps to isDone in apply.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? false : ((Boolean) result).booleanValue();
    }

    @Override // com.lorradex.loader.RequestInfo
    public int getRetryCount() {
        Object result;
        SparseArray args = new SparseArray();
        args.put(0, 2);
        // Opcode 2 maps to getRetryCount and must reply with an Integer. The fallback is 0.
        return (this.handler == null || (result = this.handler.apply(args)) == null) ? 0 : ((Integer) result).intValue();
    }
}
