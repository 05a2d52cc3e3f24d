/*
 * Presents one RequestBuilder that runs in one of two modes. Built with a delegate, each call goes
 * straight to that local builder and returns whatever it returns. Built with a handler, each call
 * is packed into a SparseArray (code at key 0, arguments at keys 1 and 2) and sent over, with
 * listener-like arguments wrapped in their proxies first. apply is the receiving end: it unpacks
 * those arrays, rebuilds the proxies on its side and calls its delegate.
 */
package com.lorradex.loader;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.function.Function;

/**
 * Carries RequestBuilder calls across a Function boundary. Each method has a code (1 cacheEnabled
 * to 22 transformer, in the interface's order); listeners, request info and transformers travel as
 * their proxies, and into's ImageRequest comes back as an OptionsProxy.
 */
public class ResponseWrapper implements RequestBuilder, Function {
    /**
     * Set only by the Function constructor; while it is null, handler-mode calls send nothing.
     */
    public volatile Function handler;
    /**
     * Set only by the RequestBuilder constructor; when it is non-null, it takes priority over the
     * handler in every builder method.
     */
    public volatile RequestBuilder delegate;
    public Object peer;

    public ResponseWrapper(Function function) {
        this.handler = function;
        if (function != null) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            function.apply(args);
        }
    }

    public ResponseWrapper(RequestBuilder delegate) {
        this.delegate = delegate;
        // The handshake goes out only when the delegate can take a Function call; a plain builder
        // gets none.
        if (delegate instanceof Function) {
            SparseArray<Object> args = new SparseArray<>();
            args.put(0, -6);
            args.put(1, this);
            ((Function) delegate).apply(args);
        }
    }

    private Object send(int code, Object arg, Object arg2) {
        // Without a handler, nothing is sent and the reply is null, so chained calls still return
        // this and the into calls return null.
        if (this.handler == null) {
            return null;
        }
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, code);
        // Keys 1 and 2 are written even when null; the receiver reads key 2 only for code 9, the
        // timeout.
        args.put(1, arg);
        args.put(2, arg2);
        return this.handler.apply(args);
    }

    private RequestBuilder chain(int code, Object arg) {
        // The reply is discarded and this wrapper is returned, so a chain in handler mode keeps
        // sending through the same handler.
        send(code, arg, null);
        return this;
    }

    private ImageRequest request(Object reply) {
        // A non-null reply is cast to Function and wrapped in an OptionsProxy. A null reply, such
        // as from a missing handler or a receiver with no delegate, yields null.
        return reply == null ? null : new OptionsProxy((Function) reply);
    }

    @Override
    public RequestBuilder cacheEnabled(boolean enabled) {
        return this.delegate != null ? this.delegate.cacheEnabled(enabled) : chain(1, enabled);
    }

    @Override
    public RequestBuilder callback(Listener listener) {
        // In handler mode, a CallbackProxy is sent in place of the listener. On the receiving
        // side, apply casts what arrives to Function and builds a new CallbackProxy from it; null
        // stays null on both sides.
        return this.delegate != null ? this.delegate.callback(listener)
                : chain(2, listener != null ? new CallbackProxy(listener) : null);
    }

    @Override
    public RequestBuilder config(Bitmap.Config config) {
        return this.delegate != null ? this.delegate.config(config) : chain(3, config);
    }

    @Override
    public RequestBuilder debug(boolean enabled) {
        return this.delegate != null ? this.delegate.debug(enabled) : chain(4, enabled);
    }

    @Override
    public RequestBuilder executor(ExecutorService executorService) {
        return this.delegate != null ? this.delegate.executor(executorService) : chain(5, executorService);
    }

    @Override
    public RequestBuilder fade(boolean enabled) {
        return this.delegate != null ? this.delegate.fade(enabled) : chain(6, enabled);
    }

    @Override
    public ImageRequest into(ImageView imageView) {
        return this.delegate != null ? this.delegate.into(imageView) : request(send(7, imageView, null));
    }

    @Override
    public ImageRequest intoCallback(Callback callback) {
        return this.delegate != null ? this.delegate.intoCallback(callback) : request(send(8, callback, null));
    }

    @Override
    public ImageRequest intoCallbackWithTimeout(Callback callback, int i) {
        // Code 9 is the only call that fills both argument slots: the callback at key 1 and the
        // timeout at key 2.
        return this.delegate != null ? this.delegate.intoCallbackWithTimeout(callback, i) : request(send(9, callback, i));
    }

    @Override
    public RequestBuilder key(String str) {
        return this.delegate != null ? this.delegate.key(str) : chain(10, str);
    }

    @Override
    public RequestBuilder listener(Listener2 listener2) {
        return this.delegate != null ? this.delegate.listener(listener2)
                : chain(11, listener2 != null ? new ListenerProxy(listener2) : null);
    }

    @Override
    public RequestBuilder maxRetries(int i) {
        return this.delegate != null ? this.delegate.maxRetries(i) : chain(12, i);
    }

    @Override
    public RequestBuilder path(String str) {
        return this.delegate != null ? this.delegate.path(str) : chain(13, str);
    }

    @Override
    public RequestBuilder placeholder(int i) {
        return this.delegate != null ? this.delegate.placeholder(i) : chain(14, i);
    }

    @Override
    public RequestBuilder priority(int i) {
        return this.delegate != null ? this.delegate.priority(i) : chain(15, i);
    }

    @Override
    public RequestBuilder requestInfo(RequestInfo requestInfo) {
        // RequestInfo travels as a RequestWrapper2, the same way listeners travel as proxies.
        return this.delegate != null ? this.delegate.requestInfo(requestInfo)
                : chain(16, requestInfo != null ? new RequestWrapper2(requestInfo) : null);
    }

    @Override
    public RequestBuilder scaleType(ImageView.ScaleType scaleType) {
        return this.delegate != null ? this.delegate.scaleType(scaleType) : chain(17, scaleType);
    }

    @Override
    public RequestBuilder size(int i) {
        return this.delegate != null ? this.delegate.size(i) : chain(18, i);
    }

    @Override
    public RequestBuilder skipCache(boolean enabled) {
        return this.delegate != null ? this.delegate.skipCache(enabled) : chain(19, enabled);
    }

    @Override
    public RequestBuilder tag(String str) {
        return this.delegate != null ? this.delegate.tag(str) : chain(20, str);
    }

    @Override
    public RequestBuilder timeout(int i) {
        return this.delegate != null ? this.delegate.timeout(i) : chain(21, i);
    }

    @Override
    public RequestBuilder transformer(BitmapTransformer bitmapTransformer) {
        return this.delegate != null ? this.delegate.transformer(bitmapTransformer)
                : chain(22, bitmapTransformer != null ? new BitmapProxy(bitmapTransformer) : null);
    }

    // Answers the codes the methods above send; the chain stays on this side, so builder calls
    // return null.
    @Override // java.util.function.Function
    public Object apply(Object obj) {
        // The code is read from key 0 and the first argument from key 1. A -6 message records its
        // argument in peer, whether or not a delegate is set.
        SparseArray args = (SparseArray) obj;
        int code = ((Integer) args.get(0)).intValue();
        Object arg = args.get(1);
        if (code == -6) {
            this.peer = arg;
            return null;
        }
        RequestBuilder d = this.delegate;
        // A wrapper built with a handler has no delegate to call, so it ignores every message
        // other than -6 and replies null.
        if (d == null) {
            return null;
        }
        ImageRequest request = null;
        switch (code) {
            case 1: d.cacheEnabled((Boolean) arg); break;
            case 2: d.callback(arg != null ? new CallbackProxy((Function) arg) : null); break;
            case 3: d.config((Bitmap.Config) arg); break;
            case 4: d.debug((Boolean) arg); break;
            case 5: d.executor((ExecutorService) arg); break;
            case 6: d.fade((Boolean) arg); break;
            // Only codes 7 to 9 produce a reply. For example, code 7 with an ImageView calls
            // d.into, and the ImageRequest it returns is sent back wrapped in an OptionsProxy.
            case 7: request = d.into((ImageView) arg); break;
            case 8: request = d.intoCallback((Callback) arg); break;
            case 9: request = d.intoCallbackWithTimeout((Callback) arg, (Integer) args.get(2)); break;
            case 10: d.key((String) arg); break;
            case 11: d.listener(arg != null ? new ListenerProxy((Function) arg) : null); break;
            case 12: d.maxRetries((Integer) arg); break;
            case 13: d.path((String) arg); break;
            case 14: d.placeholder((Integer) arg); break;
            case 15: d.priority((Integer) arg); break;
            case 16: d.requestInfo(arg != null ? new RequestWrapper2((Function) arg) : null); break;
            case 17: d.scaleType((ImageView.ScaleType) arg); break;
            case 18: d.size((Integer) arg); break;
            case 19: d.skipCache((Boolean) arg); break;
            case 20: d.tag((String) arg); break;
            case 21: d.timeout((Integer) arg); break;
            case 22: d.transformer(arg != null ? new BitmapProxy((Function) arg) : null); break;
            // Codes outside 1 to 22 change nothing and return null.
            default: break;
        }
        // For chaining codes, the builder the delegate returns is dropped, because the sender
        // already returns its own wrapper.
        return request != null ? new OptionsProxy(request) : null;
    }
}
