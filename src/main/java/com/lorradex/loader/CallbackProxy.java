/*
 * Bridges a Listener across a Function boundary with SparseArray messages whose key 0 holds an
 * opcode. Around a real Listener, apply decodes opcode 1 into onStart and opcode 2 into onFinish
 * on that delegate. Around a Function, onStart and onFinish encode their arguments and hand them
 * to the handler. The ImageRequest argument is wrapped in an OptionsProxy on each side. Each
 * constructor sends opcode -6 with itself first so the other side can store it as peer.
 */
package com.lorradex.loader;

import util.IntEventWriter;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

@Metadata(value = {0, 1, 1155, 481})
@ATSKeep
public class CallbackProxy implements Listener, Function {
    // Set only in delegate mode; apply needs it for opcodes 1 and 2.
    public volatile Listener delegate;
    public volatile Function handler;
    public Object peer;

    public CallbackProxy(Listener delegate) {
        this.delegate = delegate;
        // Only a Function-capable delegate receives the -6 message.
        if (delegate != null && delegate instanceof Function) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            ((Function) delegate).apply(args);
        }
    }

    public CallbackProxy(Function function) {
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
        // Unknown opcodes are ignored, and every path returns null because Listener callbacks
        // return nothing.
        if (intValue != -6) {
            if (intValue != 1) {
                if (intValue == 2) {
                    String str = (String) args.get(1);
                    Object arg = args.get(2);
                    // A null request stays null. Otherwise the incoming object must be a Function,
                    // and the new OptionsProxy around it is passed on as the ImageRequest.
                    if (arg != null) {
                        arg = new OptionsProxy((Function) arg);
                    }
                    // Opcode 2 ends here in onFinish. Opcode 1 takes the matching path below and
                    // reaches onStart.
                    this.delegate.onFinish(str, (ImageRequest) arg);
                }
            } else {
                String str2 = (String) args.get(1);
                Object arg2 = args.get(2);
                if (arg2 != null) {
                    arg2 = new OptionsProxy((Function) arg2);
                }
                this.delegate.onStart(str2, (ImageRequest) arg2);
            }
        } else {
            this.peer = args.get(1);
        }
        return null;
    }

    @Override // com.lorradex.loader.Listener
    public void onStart(String str, ImageRequest imageRequest) {
        SparseArray args = new SparseArray();
        // The receiving apply reads the opcode from key 0 and the String from key 1.
        IntEventWriter.putPair(1, args, 0, 1, str);
        // Key 2 carries the request wrapped in an OptionsProxy, or null when there is no request.
        args.put(2, imageRequest != null ? new OptionsProxy(imageRequest) : imageRequest);
        // With no handler, as in delegate mode, the event is dropped.
        if (this.handler != null) {
            this.handler.apply(args);
        }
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

    public int hashCode() {
        // With neither wrapped object set, the boxed super.hashCode() gives that same int.
        return (this.handler != null ? this.handler : this.delegate != null ? this.delegate : super.hashCode()).hashCode();
    }

    @Override // com.lorradex.loader.Listener
    public void onFinish(String str, ImageRequest imageRequest) {
        SparseArray args = new SparseArray();
        // Same layout as onStart but with opcode 2, so the other side routes it to onFinish.
        IntEventWriter.putPair(2, args, 0, 1, str);
        args.put(2, imageRequest != null ? new OptionsProxy(imageRequest) : imageRequest);
        if (this.handler != null) {
            this.handler.apply(args);
        }
    }
}
