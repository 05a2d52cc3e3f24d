package com.lorradex.func;

/** Turns one value into another. */
public interface Transform {
    Object apply(Object value);
}
