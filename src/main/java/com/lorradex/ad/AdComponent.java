package com.lorradex.ad;

import org.json.JSONObject;

/**
 * One component of an ad's component list: its JSON and the kind it was built as.
 */
public class AdComponent {
    public final JSONObject json;
    public final int kind;

    public AdComponent(JSONObject json, int kind) {
        this.json = json;
        this.kind = kind;
    }
}
