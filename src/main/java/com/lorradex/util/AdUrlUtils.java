package com.lorradex.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.lorradex.ad.AdData;
import com.lorradex.base.AppContext;

import java.util.UUID;

/** Ad-type names and the device facts the SDK puts into its requests. */
public final class AdUrlUtils {
    private static final String SDK_VERSION_NAME = "1.0.0";
    private static final String PREFS = "lorradex_device";

    private AdUrlUtils() {
    }

    /** A fresh random id. */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** The ad type of an ad (its "ad_type"), 0 when unknown. */
    public static int getAdType(AdData data) {
        return data == null ? 0 : data.json.optInt("ad_type", 0);
    }

    public static int extractAdType(AdData data) {
        return getAdType(data);
    }

    /** 7 rewarded_video, 8 fullscreen_interstitial_ad, anything else embeded_ad. */
    public static String toAdTypeName(int adType) {
        switch (adType) {
            case 7:
                return "rewarded_video";
            case 8:
                return "fullscreen_interstitial_ad";
            default:
                return "embeded_ad";
        }
    }

    /** The ad-type code of a type name: the inverse of toAdTypeName, 0 for other names. */
    public static int getChannel(String adTypeName) {
        if ("rewarded_video".equals(adTypeName)) {
            return 7;
        }
        if ("fullscreen_interstitial_ad".equals(adTypeName)) {
            return 8;
        }
        return 0;
    }

    /** A random id made once and kept in the app's preferences. */
    public static synchronized String getDeviceUuid() {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        return id;
    }

    public static String getSdkVersionName() {
        return SDK_VERSION_NAME;
    }

    /** 2 for a tablet (smallest width 600 dp or more), else 1. */
    public static int getDeviceType() {
        return AppContext.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 2 : 1;
    }

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Total RAM in MB. */
    public static int getMemoryTotal() {
        ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return (int) (info.totalMem / (1024L * 1024L));
    }

    /** Total size of the data partition in MB. */
    public static int getStorageTotal() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return (int) (stat.getTotalBytes() / (1024L * 1024L));
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
