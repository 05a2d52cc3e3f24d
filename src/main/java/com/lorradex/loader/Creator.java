/*
 * Produces a Payload subtype from the state of a request.
 */
package com.lorradex.loader;

public interface Creator<T extends Payload> {
    T call(RequestState requestState);
}
