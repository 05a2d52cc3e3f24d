/*
 * Declares the request engine's steps: build a fill request, parse its response, distribute
 * candidates, handle a response or error, reschedule and flush. It also nests ParseResult, the one
 * part with code here. ParseResult turns a fill response's JSON into an AdEvent by making one
 * AdMaterial per object entry of "creatives".
 */
package com.lorradex.request;

import com.lorradex.ad.AdEvent;
import com.lorradex.ad.AdTrace;
import com.lorradex.ad.Event;
import com.lorradex.ads.AdCandidate;
import com.lorradex.ads.AdLoadDispatcher;
import com.lorradex.ads.FillResponse;
import com.lorradex.bridge2.HttpRequest;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.model.AdMaterial;
import com.lorradex.settings.AdSettings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The caller's ad-request engine that AdLoader drives: it builds, queues and sends the fill
 * requests and turns their responses into ads.
 */
public interface AdParser {
    Event.Result getMergeResult(AdRequestInfo request, Event event);

    HttpRequest createRequest(AdRequestInfo request, Event event, int slotType, RequestListener.FillCallback callback,
            String key, int requestType, AdTrace trace, AdSettings settings);

    FillResponse parseResponse(HttpResponse response, AdRequestInfo request, Event event);

    void distribute(List<AdCandidate> candidates, FillResponse response);

    AdLoadDispatcher.MergeListener buildResponseInfo(HttpRequest request, HttpResponse response, long time);

    void handleResponse(HttpRequest request, HttpResponse response, AdTrace trace, RequestListener.FillCallback callback,
            AdRequestInfo info, Event event, int slotType, int requestType);

    void handleError(int code, String message, Throwable cause, AdTrace trace, RequestListener.FillCallback callback);

    void reschedule(AdTrace trace);

    void flush();

    /** An ad parsed from a fill response's JSON: one material per entry of its "creatives". */
    final class ParseResult {
        public final AdEvent ad;

        private ParseResult(AdEvent ad) {
            this.ad = ad;
        }

        public static ParseResult parse(JSONObject json, AdRequestInfo slot, AdSettings settings) {
            // A null json, or one with no "creatives" array, yields an AdEvent with an empty
            // material list.
            JSONArray creatives = json == null ? null : json.optJSONArray("creatives");
            List<AdMaterial> materials = new ArrayList<>();
            // The loop condition checks creatives for null too, so a missing array simply skips
            // the loop.
            for (int i = 0; creatives != null && i < creatives.length(); i++) {
                JSONObject creative = creatives.optJSONObject(i);
                if (creative != null) {
                    // Entries that aren't objects are skipped but still use up an index, so the
                    // number is the entry's 1-based position. For [obj, "x", obj] the materials
                    // get 1 and 3.
                    materials.add(new AdMaterial(creative, i + 1));
                }
            }
            // slot and settings are accepted but not read here.
            return new ParseResult(new AdEvent(materials));
        }
    }
}
