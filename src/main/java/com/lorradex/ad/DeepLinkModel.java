package com.lorradex.ad;

import org.json.JSONObject;

/** A click's deep link: the url to open, which a DSL link_url may replace. */
public class DeepLinkModel {
    private String linkUrl;

    public DeepLinkModel(JSONObject json) {
        this.linkUrl = json == null ? null : json.optString("open_url", null);
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
