package com.lorradex.device;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device a strategy can read under "device": brand, model and manufacturer. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static JSONObject getDeviceInfo() {
        JSONObject device = new JSONObject();
        try {
            device.put("brand", Build.BRAND);
            device.put("model", Build.MODEL);
            device.put("manufacturer", Build.MANUFACTURER);
        } catch (JSONException ignored) {
        }
        return device;
    }
}
