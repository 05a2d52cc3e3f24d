/*
 * Receives events as an integer code plus an arbitrary payload.
 */
package com.lorradex.loader;

public interface Listener2 {
    void dispatch(int i, Object obj);
}
