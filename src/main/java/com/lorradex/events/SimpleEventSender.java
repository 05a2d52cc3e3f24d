/*
 * Sends one int event with id 163101 to a handler function, which is DefaultHandler.instance when
 * none is given.
 */
package com.lorradex.events;

import util.IntEventWriter;

import android.util.SparseArray;

import com.lorradex.functions.DefaultHandler;
import com.lorradex.annotation.Metadata;

import java.util.function.Function;

@Metadata(version = {0, 1, 901, 57})
public class SimpleEventSender {
    public final Function<SparseArray<Object>, Object> handler;


    public SimpleEventSender(Function<SparseArray<Object>, Object> handlerMaybe) {
        this.handler = handlerMaybe == null ? DefaultHandler.instance : handlerMaybe;
    }

    public void sendIntEvent(int arg1) {
        SparseArray<Object> arr = new SparseArray<>(3);
        // IntEventWriter.putPair receives the argument and key 0 along with the event id and the
        // id key; the result-type key is then set to Void.class here.
        IntEventWriter.putPair(arg1, arr, 0, 163101, -99999987);
        arr.put(-99999985, Void.class);
        handler.apply(arr);
    }
}
