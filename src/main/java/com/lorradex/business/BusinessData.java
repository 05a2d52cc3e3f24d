package com.lorradex.business;

import org.json.JSONObject;

/** Business data that a module turns into JSON. */
public interface BusinessData {
    JSONObject toJson();
}
