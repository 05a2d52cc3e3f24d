package com.lorradex.util;

import com.lorradex.ad.AppInfo;
import com.lorradex.ad.DownloadConf;

import org.json.JSONObject;

/** Reads an ad's "app" JSON: the app info and its download configuration. */
public final class AppInfoParser {
    private AppInfoParser() {
    }

    /** Null when app is null. */
    public static AppInfo parse(JSONObject app) {
        if (app == null) {
            return null;
        }
        return new AppInfo(app.optString("app_name", null), app.optString("package_name", null),
                app.optString("download_url", null));
    }

    /** Null when app is null or has no "download_conf". */
    public static DownloadConf parseDownloadConf(JSONObject app) {
        JSONObject conf = app == null ? null : app.optJSONObject("download_conf");
        return conf == null ? null : new DownloadConf(conf);
    }
}
