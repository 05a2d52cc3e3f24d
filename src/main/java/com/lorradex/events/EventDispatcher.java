/*
 * Forwards game events to one handler function. Each event is a SparseArray holding its arguments
 * at keys 0 and 1, plus the two marker entries described below. Most send methods store the
 * arguments, pass the array with their event id to ComposeGroupUtil.send, and then call the
 * handler; sendLongEvent writes the markers itself.
 */
package com.lorradex.events;

import shared.ComposeGroupUtil;

import util.IntEventWriter;

import android.util.SparseArray;

import com.lorradex.bridge.EventPayload;
import com.lorradex.functions.DefaultHandler;
import com.lorradex.annotation.Metadata;

import java.util.function.Function;

@Metadata(version = {0, 1, 901, 36})
public class EventDispatcher {
    public final Function<SparseArray<Object>, Object> handler;

    public void sendRecord(EventPayload args) {
        // Capacity 3 fits the payload plus the two marker entries.
        SparseArray<Object> arr = new SparseArray<>(3);
        arr.put(0, args);
        ComposeGroupUtil.send(161101, arr, -99999987, -99999985, Void.class);
        handler.apply(arr);
    }

    public void sendIndexedEvent(int arg1, int arg2) {
        // Capacity 4 fits the two values plus the two marker entries.
        SparseArray<Object> arr = new SparseArray<>(4);
        IntEventWriter.putPair(arg1, arr, 0, arg2, 1);
        ComposeGroupUtil.send(161102, arr, -99999987, -99999985, Void.class);
        handler.apply(arr);
    }

    public void sendLongEvent(long arg1, long arg2) {
        SparseArray<Object> arr = new SparseArray<>(4);
        arr.put(0, arg1);
        arr.put(1, arg2);
        // key -99999987 carries the event id, key -99999985 the expected result type
        arr.put(-99999987, 161106);
        arr.put(-99999985, Void.class);
        // Unlike the other methods, this one sets the marker keys directly rather than going
        // through ComposeGroupUtil.send.
        handler.apply(arr);
    }

    public EventDispatcher(Function<SparseArray<Object>, Object> handlerMaybe) {
        // A null handler is replaced with DefaultHandler.instance, so the send methods call
        // handler without a null check.
        this.handler = handlerMaybe == null ? DefaultHandler.instance : handlerMaybe;
    }

    public void sendReplayEvent(EventPayload args) {
        SparseArray<Object> arr = new SparseArray<>(3);
        arr.put(0, args);
        ComposeGroupUtil.send(161107, arr, -99999987, -99999985, Void.class);
        handler.apply(arr);
    }

    public void sendEndEvent(EventPayload args) {
        SparseArray<Object> arr = new SparseArray<>(3);
        arr.put(0, args);
        ComposeGroupUtil.send(161105, arr, -99999987, -99999985, Void.class);
        handler.apply(arr);
    }

    public void sendSkipEvent(EventPayload args) {
        SparseArray<Object> arr = new SparseArray<>(3);
        arr.put(0, args);
        ComposeGroupUtil.send(161103, arr, -99999987, -99999985, Void.class);
        handler.apply(arr);
    }

    public void sendCloseEvent(EventPayload args) {
        SparseArray<Object> arr = new SparseArray<>(3);
        arr.put(0, args);
        ComposeGroupUtil.send(161104, arr, -99999987, -99999985, Void.class);
        handler.apply(arr);
    }
}
