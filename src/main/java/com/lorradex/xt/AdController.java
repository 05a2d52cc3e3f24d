package com.lorradex.xt;

/** The controller of an ad a tool page shows; the page releases it when the ad goes away. */
public interface AdController {
    void release();
}
