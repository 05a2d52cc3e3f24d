package com.lorradex.adapter;

import java.util.function.Function;

/**
 * The host's splash-ad callback: the same hand-on to the host's function as EventAdapter.
 */
public class CallbackAdapter extends EventAdapter {
    public CallbackAdapter(Function function) {
        super(function);
    }
}
