package com.lorradex.ad;

import org.json.JSONObject;

/** A sub-conversion link of a click: its url (the callers' flag for opening it directly is not kept). */
public class BulletinClickHandler {
    private final String url;

    public BulletinClickHandler(JSONObject json, boolean direct) {
        this.url = json == null ? null : json.optString("url", null);
    }

    public String getUrl() {
        return url;
    }
}
