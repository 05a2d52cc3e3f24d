package com.lorradex.device;

import android.content.Context;

import com.lorradex.base.AppContext;

/** The context that device-bound views are made with. */
public final class DeviceCheck {

    private DeviceCheck() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }
}
