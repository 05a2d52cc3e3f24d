/*
 * Filters setting keys by category and checks whether a setting's value carries creatives.
 * filterKeys keeps keys that match a category, through a category map or a fixed name list, or
 * that equal one fixed key. It preserves first-seen order without duplicates. hasCreatives
 * inspects the JSON value of a DebugSetting.
 */
package com.lorradex.debugsettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorradex.annotation.Metadata;

/**
 * 用途：调试设置工具类。提供基于业务规则的调试设置项过滤（分类匹配、key 去重）和创意资源判断功能。
 */
@Metadata(data = {0, 1, 1215, 57})
public final class DebugSettingUtils {
    public static final String[] categoryNames = {"\u7269\u6599", "\u89e6\u53d1\u5668\u4e13\u9879", "\u8ba1\u65f6/\u5956\u52b1\u4e13\u9879", "\u8ba1\u65f6\u515c\u5e95\u4e13\u9879"};

    // keys must not be null. First-seen order is kept and duplicates are dropped, so [b, a, b]
    // with both matching gives [b, a]; the contains check is linear, making the loop quadratic in
    // the list size.
    public static List<String> filterKeys(List<String> keys, Map<String, String> categoryMap, boolean useCategories) {
        ArrayList<String> filtered = new ArrayList<>();

        for (String key : keys) {
            boolean match = useCategories ?
                    matchesCategory(key, categoryMap) :
                    "\u5faa\u73af\u9a8c\u8bc1".equals(key);

            if (match && (!filtered.contains(key))) {
                filtered.add(key);
            }
        }

        return filtered;
    }

    // A key matches when the map assigns it "material" or, failing that, when it equals one of
    // categoryNames; a null map only disables the first check.
    private static boolean matchesCategory(String key, Map<String, String> categoryMap) {
        if ((categoryMap != null) &&
                "material".equals(categoryMap.get(key))) {
            return true;
        }

        String[] names = categoryNames;

        for (String name : names) {
            if (name.equals(key)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasCreatives(DebugSetting item) {
        if (item == null) {
            return false;
        }

        String value = item.getValue();
        if (value == null) {
            return false;
        }

        // True only for a JSON object whose creatives array is non-empty. Malformed JSON, a
        // non-array creatives field or an empty array all give false, so {"creatives":[]} is
        // false.
        try {
            JSONObject obj = new JSONObject(value);

            JSONArray creatives = obj.optJSONArray("creatives");
            if ((creatives != null) && (creatives.length() > 0)) {
                return true;
            }

        }

        catch (JSONException e) {
        }

        return false;
    }
}
