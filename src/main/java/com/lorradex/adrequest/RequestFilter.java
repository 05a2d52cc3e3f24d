/*
 * Decides whether a filter applies at a named stage; DropInterceptor drops the request when this
 * returns true for "networkFinal".
 */
package com.lorradex.adrequest;

public interface RequestFilter {
    boolean accepts(String stage);
}
