/*
 * Read-only view of a request: key, listener, paused and done flags.
 */
package com.lorradex.loader;

public interface RequestState {
    String getKey();

    Listener2 getListener();

    boolean isPaused();

    boolean isDone();
}
