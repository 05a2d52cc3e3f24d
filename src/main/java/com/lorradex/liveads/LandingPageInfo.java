/*
 * Holds the data for a landing-page click: context, source, path, name, type, ext, target URL,
 * mini-app JSON and conversion flags. Its fields carry a key and a source label and are never
 * assigned inside the class. Through MiniAppInfoSource it exposes the mini-app details, ext and
 * target URL, and through ExtraParamsProvider it supplies an empty parameter map. Unlike the ad
 * and download click models, it keeps no cache.
 */
package com.lorradex.liveads;

import android.content.Context;

import com.lorradex.ad.MiniAppInfo;
import com.lorradex.annotation.Metadata;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Metadata(version = {0, 1, 201, 49})
@FieldMarker
public class LandingPageInfo implements ExtraParamsProvider, MiniAppInfoSource {

    @FieldMarkerInfo(key = "context", source = "CONTEXT")
    public Context context;
    @FieldMarkerInfo(key = "landing_page_source", source = "CONTEXT")
    public int landingPageSource;
    @FieldMarkerInfo(key = "path", source = "DSL")
    public String path;
    @FieldMarkerInfo(key = "name", source = "DSL")
    public String name;
    @FieldMarkerInfo(key = "type", source = "DSL")
    public int type;
    @FieldMarkerInfo(key = "ext", source = "DATA_SOURCE")
    public String ext;
    @FieldMarkerInfo(key = "target_url", source = "DATA_SOURCE")
    public String targetUrl;
    @FieldMarkerInfo(key = "wc_miniapp_info", source = "DATA_SOURCE")
    public JSONObject miniAppInfo;
    @FieldMarkerInfo(key = "event_tag", source = "CONTEXT")
    public String eventTag;
    @FieldMarkerInfo(key = "convert_from_landing_page", source = "CONTEXT")
    public boolean convertFromLandingPage;

    @Override
    public MiniAppInfo getMiniAppInfo() {
        // Parses miniAppInfo again on every call instead of caching the result. The parsing cost
        // repeats, but each call reflects the current JSON field.
        return MiniAppInfo.fromJson(miniAppInfo);
    }

    public String getName() {
        return name;
    }

    @Override
    public Map<String, String> getExtraParams() {
        // Returns a new empty mutable map on each call.
        return new HashMap<>();
    }

    @Override
    public String getExt() {
        return ext;
    }

    public Context getContext() {
        return context;
    }

    public int getLandingPageSource() {
        return landingPageSource;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    public String getEventTag() {
        return eventTag;
    }

    public boolean isConvertFromLandingPage() {
        return convertFromLandingPage;
    }
}
