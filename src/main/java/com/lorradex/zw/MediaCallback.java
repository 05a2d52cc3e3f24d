package com.lorradex.zw;

/** Told when x.MediaConfig's limits change. */
public interface MediaCallback {
    void onUpdate();
}
