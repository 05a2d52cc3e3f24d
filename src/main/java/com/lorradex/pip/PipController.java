package com.lorradex.pip;

/** Caller-supplied picture-in-picture player, told when a click leaves the ad. */
public interface PipController {
    void onConvert();
}
