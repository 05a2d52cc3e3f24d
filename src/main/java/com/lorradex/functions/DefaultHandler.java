package com.lorradex.functions;

import android.util.SparseArray;

import java.util.function.Function;

/** The handler used when a sender is given none: it takes each event and drops it. */
public final class DefaultHandler implements Function<SparseArray<Object>, Object> {
    public static final DefaultHandler instance = new DefaultHandler();

    private DefaultHandler() {
    }

    @Override
    public Object apply(SparseArray<Object> event) {
        return null;
    }
}
