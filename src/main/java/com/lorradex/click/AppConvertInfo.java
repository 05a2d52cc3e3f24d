package com.lorradex.click;

import android.content.Context;

import com.lorradex.ad.AdData;
import com.lorradex.ad.AppInfo;

import java.util.Map;

/** The app side of a landing-page conversion: the ad's app info and the click's event tag. */
public class AppConvertInfo {
    private final AppInfo appInfo;
    private final Context context;
    private final AdData material;
    private final Map<String, Object> outputs;
    private String eventTag;

    public AppConvertInfo(AppInfo appInfo, Context context, AdData material, Map<String, Object> outputs) {
        this.appInfo = appInfo;
        this.context = context;
        this.material = material;
        this.outputs = outputs;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }
}
