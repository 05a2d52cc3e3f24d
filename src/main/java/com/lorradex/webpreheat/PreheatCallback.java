/*
 * Completion hook that the preheat manager treats as a successful preheat.
 */
package com.lorradex.webpreheat;

public interface PreheatCallback {
    void onComplete();
}
