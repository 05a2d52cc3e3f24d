/*
 * Parses a JSON "components" array into AdComponent objects and gives null-tolerant static lookups
 * of that list from an AdData.
 */
package com.lorradex.ad;

import java.util.ArrayList;
import java.util.List;

import com.lorradex.annotation.Metadata;

import org.json.JSONArray;
import org.json.JSONObject;

@Metadata(value = {0, 1, 163, 304})
public class ComponentList {

    // Stays null when the JSON is null or has no "components" array; an empty array gives an empty
    // list.
    public List<AdComponent> components;

    public ComponentList(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONArray array = json.optJSONArray("components");
        if (array != null) {
            this.components = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject yields null for a non-object element and that null is still passed
                // on, so the list length always equals the array length.
                this.components.add(new AdComponent(array.optJSONObject(i), 3));
            }
        }
    }

    public static List<AdComponent> getComponents(AdData adData) {
        if (adData == null) {
            return null;
        }
        ComponentList componentList = adData.getComponentList();
        if (componentList == null) {
            return null;
        }
        return componentList.components;
    }

    // True only when at least one component was parsed; null AdData, list or components all give
    // false.
    public static boolean hasComponents(AdData adData) {
        if (adData == null) {
            return false;
        }
        ComponentList componentList = adData.getComponentList();
        if (componentList == null) {
            return false;
        }
        List<AdComponent> list = componentList.components;
        return list != null && !list.isEmpty();
    }
}
