/*
 * Models the result of a fill call as a success, a plain failure or a throttled response, built
 * only through the static factories. On success it pairs every non-null ad material from the
 * parsed event with an entry of the response's creatives array. It matches first by the material's
 * 1-based position, then by an id key, and otherwise takes the next unused entry. It stores a copy
 * of the chosen JSON, so later edits do not touch the response. Failure and throttled responses
 * carry no creatives or JSON, and the constructor turns null strings into empty ones.
 */
package com.lorradex.ads;

import util.ComposeGroupUtil;

import android.text.TextUtils;

import com.lorradex.annotation.Metadata;
import com.lorradex.model.AdMaterial;
import com.lorradex.ad.AdEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填充接口响应。
 */
@Metadata({0, 1, 858, 58})
public final class FillResponse {
    public final boolean success;
    public final boolean throttled;
    public final int code;
    public final int retryAfter;
    public final String message;
    public final String body;
    public final String requestId;
    public final String adUnitId;
    public final int adCount;
    public final boolean cached;
    public final long fetchTime;
    public final JSONObject responseJson;
    public final List<CreativeItem> creatives;
    public final List<Integer> codes;

    public static FillResponse success(String body, AdEvent response, JSONObject responseJson, String requestId,
            String adUnitId, int adCount, boolean cached, long fetchTime, List<Integer> codes) {
        // Success always carries code 20000 and no retry delay. Creatives are paired here at
        // construction, so a null response or one with no materials gives an empty list.
        return new FillResponse(true, false, 20000, 0, "", body, requestId, adUnitId, adCount, cached, fetchTime,
                responseJson, buildCreatives(response, responseJson), codes);
    }

    public int getRetryAfter() {
        return retryAfter;
    }

    public int getCode() {
        return code;
    }

    public boolean isThrottled() {
        return throttled;
    }

    private static JSONObject parseExt(JSONObject creative) {
        if (creative == null) {
            return null;
        }
        // ext is read as a string holding nested JSON. A missing, empty or malformed value yields
        // null, which the id helpers turn into an empty string.
        String ext = creative.optString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            return new JSONObject(ext);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String extReqId(JSONObject creative) {
        JSONObject ext = parseExt(creative);
        if (ext == null) {
            return "";
        }
        return ext.optString("req_id");
    }

    private static String extAdId(JSONObject creative) {
        JSONObject ext = parseExt(creative);
        if (ext == null) {
            return "";
        }
        return ext.optString("ad_id");
    }

    public static FillResponse failure(int code, String message) {
        return failure(code, message, Collections.emptyList());
    }

    public static FillResponse failure(int code, String message, List<Integer> codes) {
        // Failures keep only the code, message and codes. Every other field takes its empty or
        // zero value, and responseJson is null.
        return new FillResponse(false, false, code, 0, message, "", "", "", 0, false, 0L, null,
                Collections.emptyList(), codes);
    }

    public static FillResponse throttled(int code, int retryAfter, String message, List<Integer> codes) {
        // Same as failure, but flagged throttled and carrying retryAfter exactly as given; no
        // range check is made on it.
        return new FillResponse(false, true, code, retryAfter, message, "", "", "", 0, false, 0L, null,
                Collections.emptyList(), codes);
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * 将每个素材与响应 creatives 数组中的条目配对。
     */
    private static List<CreativeItem> buildCreatives(AdEvent response, JSONObject responseJson) {
        List<AdMaterial> materials;
        if (response == null) {
            materials = null;
        } else {
            materials = response.getMaterials();
        }
        // Null materials are skipped without producing an item, so the result can be shorter than
        // the material list.
        if (materials != null && !materials.isEmpty()) {
            JSONArray array;
            if (responseJson == null) {
                array = null;
            } else {
                array = responseJson.optJSONArray("creatives");
            }
            ArrayList<CreativeItem> items = new ArrayList<>();
            HashSet<Integer> usedIndexes = new HashSet<>();
            // nextIndex is one past the last index taken, so unmatched materials take creatives in
            // array order instead of restarting from 0.
            int nextIndex = 0;
            for (int i = 0; i < materials.size(); i++) {
                AdMaterial material = materials.get(i);
                if (material != null) {
                    int index = findMatchingIndex(array, material, usedIndexes);
                    if (index < 0) {
                        // Worked case with an array of 3 entries: material A with position 2
                        // matches index 1 (nextIndex becomes 2). Material B with position 1
                        // matches index 0 (nextIndex becomes 1). Material C, with no key and
                        // position 0, falls through to findFreeIndex from 1, skips the used index
                        // 1 and takes 2.
                        index = findFreeIndex(array, usedIndexes, nextIndex);
                    }
                    JSONObject creative = copyCreative(array, index, material);
                    // When no index was found (no array, or every entry is used or is not an
                    // object), the item still gets the material's own JSON and no index is
                    // reserved.
                    if (index >= 0) {
                        usedIndexes.add(index);
                        nextIndex = index + 1;
                    }
                    items.add(new CreativeItem(material, creative));
                }
            }
            return items;
        }
        return Collections.emptyList();
    }

    private static int findMatchingIndex(JSONArray array, AdMaterial material, HashSet<Integer> usedIndexes) {
        if (array != null && material != null) {
            String key = creativeKey(material);
            // Positions are 1-based, so a position of 0 or less gives a negative index and goes
            // straight to the key search.
            int index = material.getPosition() - 1;
            if (index >= 0 && index < array.length() && !usedIndexes.contains(index)) {
                JSONObject creative = array.optJSONObject(index);
                // The entry at the material's position is accepted when the material has no key or
                // when both keys are equal. An entry with a different key, or with no key while
                // the material has one, is rejected here.
                if (creative != null && (TextUtils.isEmpty(key) || TextUtils.equals(key, creativeKey(creative)))) {
                    return index;
                }
            }
            // Without a material key there is nothing to search by, so only the position match
            // above can succeed.
            if (TextUtils.isEmpty(key)) {
                return -1;
            }
            for (int i = 0; i < array.length(); i++) {
                if (!usedIndexes.contains(i) && TextUtils.equals(key, creativeKey(array.optJSONObject(i)))) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static int findFreeIndex(JSONArray array, HashSet<Integer> usedIndexes, int startIndex) {
        if (array == null) {
            return -1;
        }
        int i = 0;
        // Scans from startIndex to the end first, then wraps and scans from 0, so an earlier free
        // entry is still used once the tail is exhausted. Entries that are not JSON objects are
        // never chosen.
        for (int index = Math.max(startIndex, 0); index < array.length(); index++) {
            if (!usedIndexes.contains(index) && array.optJSONObject(index) != null) {
                return index;
            }
        }
        for (; i < array.length(); i++) {
            if (!usedIndexes.contains(i) && array.optJSONObject(i) != null) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject copyCreative(JSONArray array, int index, AdMaterial material) {
        JSONObject creative;
        if (array != null && index >= 0) {
            creative = array.optJSONObject(index);
        } else {
            creative = null;
        }
        if (creative != null) {
            try {
                // Re-parsing the string form makes a copy independent of the response JSON, so
                // edits to an item's JSON do not change responseJson.
                return new JSONObject(creative.toString());
            } catch (JSONException e) {
                // 复制失败时改用素材自带的 JSON
            }
        }
        JSONObject materialJson;
        if (material == null) {
            materialJson = null;
        } else {
            materialJson = material.toJson();
        }
        if (materialJson == null) {
            return null;
        }
        try {
            return new JSONObject(materialJson.toString());
        } catch (JSONException e) {
            // If re-parsing the material JSON fails, the material's own object is returned
            // uncopied.
            return materialJson;
        }
    }

    private static String creativeKey(JSONObject creative) {
        if (creative == null) {
            return "";
        }
        // The ad id comes from ext.ad_id, or from the top-level ad_id when that is absent or "0".
        // With no ad id the key is empty. Otherwise an ext req_id, when present, is combined with
        // "#" and the ad id through ComposeGroupUtil.concat.
        String adId = normalizeId(extAdId(creative));
        if (TextUtils.isEmpty(adId)) {
            adId = normalizeId(creative.optString("ad_id"));
        }
        if (TextUtils.isEmpty(adId)) {
            return "";
        }
        String reqId = normalizeId(extReqId(creative));
        if (TextUtils.isEmpty(reqId)) {
            return adId;
        }
        return ComposeGroupUtil.concat(reqId, "#", adId);
    }

    private static String creativeKey(AdMaterial material) {
        if (material == null) {
            return "";
        }
        // Mirrors the JSON variant using the material's ext ad id, ad id and req id getters, so
        // both sides of a match build their keys by the same rules.
        String adId = normalizeId(material.getExtAdId());
        if (TextUtils.isEmpty(adId)) {
            adId = normalizeId(material.getAdId());
        }
        if (TextUtils.isEmpty(adId)) {
            return "";
        }
        String reqId = normalizeId(material.getReqId());
        if (TextUtils.isEmpty(reqId)) {
            return adId;
        }
        return ComposeGroupUtil.concat(reqId, "#", adId);
    }

    /**
     * 空串与 "0" 都视为无效 id。
     */
    private static String normalizeId(String id) {
        if (!TextUtils.isEmpty(id) && !TextUtils.equals("0", id)) {
            return id;
        }
        return "";
    }

    private FillResponse(boolean success, boolean throttled, int code, int retryAfter, String message, String body,
            String requestId, String adUnitId, int adCount, boolean cached, long fetchTime, JSONObject responseJson,
            List<CreativeItem> creatives, List<Integer> codes) {
        this.success = success;
        this.throttled = throttled;
        this.code = code;
        this.retryAfter = retryAfter;
        this.message = message == null ? "" : message;
        this.body = body == null ? "" : body;
        this.requestId = requestId == null ? "" : requestId;
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        this.adCount = adCount;
        this.cached = cached;
        this.fetchTime = fetchTime;
        this.responseJson = responseJson;
        // creatives is wrapped, not copied, while codes is copied first. A null or empty codes
        // list becomes the shared empty list.
        this.creatives = creatives == null ? Collections.emptyList() : Collections.unmodifiableList(creatives);
        this.codes = codes != null && !codes.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(codes))
                : Collections.emptyList();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getMessage() {
        return message;
    }

    public List<Integer> getCodes() {
        return codes;
    }

    public String getRequestId() {
        return requestId;
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }

    public boolean isCached() {
        return cached;
    }

    public long getFetchTime() {
        return fetchTime;
    }

    public List<CreativeItem> getCreatives() {
        return creatives;
    }

    @Metadata({0, 1, 858, 120})
    public static final class CreativeItem {
        public final AdMaterial material;
        public final JSONObject json;

        private CreativeItem(AdMaterial material, JSONObject json) {
            this.material = material;
            this.json = json;
        }

        public AdMaterial getMaterial() {
            return material;
        }

        public JSONObject getJson() {
            return json;
        }

        // The key FillResponse pairs materials and creatives by.
        public String getKey() {
            return creativeKey(material);
        }
    }
}
