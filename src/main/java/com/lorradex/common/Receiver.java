/*
 * Declares a long-returning getter and a four-argument receive callback.
 */
package com.lorradex.common;

import android.content.Context;
import android.content.Intent;

public interface Receiver {
    long getDelay();

    void onReceive(Context context, Intent intent, boolean flag, int i);
}
