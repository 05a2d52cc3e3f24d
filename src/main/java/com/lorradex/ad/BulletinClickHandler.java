package com.lorradex.ad;

import org.json.JSONObject;

/** A sub-conversion link of a click: its url, and whether it opens directly. */
public class BulletinClickHandler {
    private final String url;
    private final boolean direct;

    public BulletinClickHandler(JSONObject json, boolean direct) {
        this.url = json == null ? null : json.optString("url", null);
        this.direct = direct;
    }
}
