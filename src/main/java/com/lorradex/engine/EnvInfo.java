package com.lorradex.engine;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The runtime environment a strategy can read under "env": OS, API level and the current time. */
public final class EnvInfo {

    private EnvInfo() {
    }

    public static JSONObject getEnvInfo() {
        JSONObject env = new JSONObject();
        try {
            env.put("os", "android");
            env.put("os_version", Build.VERSION.RELEASE);
            env.put("sdk_int", Build.VERSION.SDK_INT);
            env.put("ts", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return env;
    }
}
