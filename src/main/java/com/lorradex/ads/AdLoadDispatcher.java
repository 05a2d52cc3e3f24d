/*
 * Splits one combined fill response among several waiting ad candidates and reports how the split
 * went. The public dispatch picks the session's sort mode and copies the response's slot ids onto
 * each candidate's trace. For a successful response, the private dispatch filters and orders the
 * returned materials, gives each candidate a consecutive slice sized by its ad count, rebuilds a
 * response JSON for that slice and parses it into an ad. Candidates get their success or error
 * through their own deliver methods, and the optional listener observes successful ones. Every
 * path with a non-empty candidate list ends in a single MergeReporter report.
 */
package com.lorradex.ads;

import android.text.TextUtils;

import com.lorradex.error.ErrorMessages;
import com.lorradex.ad.AdEvent;
import com.lorradex.meta.BuildInfo;
import com.lorradex.request.AdParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@BuildInfo(version = {0, 1, 858, 36})
public final class AdLoadDispatcher {
    // Never null: the constructor substitutes a default MergeReporter when given null.
    public final MergeReporter reporter;

    public void dispatch(List<AdCandidate> creatives, FillResponse result, MergeListener listener, AdRequestSession session,
                         long requestTime, long startTime) {
        // A null session falls back to sort mode 0.
        dispatch(creatives, result, listener, session, session == null ? 0 : session.getSortMode(), requestTime, startTime);
    }

    /**
     * 按每个广告的权重依次从返回素材中取出对应数量，合并成组后逐个回调。
     */
    private void dispatch(List<AdCandidate> creatives, FillResponse result, MergeListener listener, AdRequestSession session,
                          int sortMode, long requestTime, long startTime) {
        // A null or empty candidate list returns at once, with no callbacks and no report.
        if (creatives != null && !creatives.isEmpty()) {
            // Slot ids are attached before the success check, so candidates carry them even when
            // the response failed.
            applySlotIds(creatives, result);
            if (result != null && result.isSuccess()) {
                // A missing start time is replaced by now, so the local processing duration covers
                // only this dispatch.
                if (startTime <= 0L) {
                    startTime = System.currentTimeMillis();
                }
                int creativeCount = creatives.size();
                // Sum of the candidates' ad counts, each at least 1; reported as the requested
                // material count.
                int requiredCount = totalWeight(creatives);
                List<FillResponse.CreativeItem> rawCreatives = result.getCreatives();
                // Counts every returned item, including ones filterValid later drops, so the raw
                // and available counts can differ.
                int rawCount;
                if (rawCreatives == null) {
                    rawCount = 0;
                } else {
                    rawCount = result.getCreatives().size();
                }
                int availableCount = 0;
                int successCount = 0;
                int failureCount = 0;
                int errorCode = 0;
                String errorMessage = "";
                try {
                    // Items lacking a key or JSON are dropped first; a non-zero normalized sort
                    // mode then reverses the rest.
                    List<FillResponse.CreativeItem> available = order(filterValid(result.getCreatives()),
                            MergeConfig.normalizeSort(sortMode));
                    if (available == null) {
                        availableCount = 0;
                    } else {
                        availableCount = available.size();
                    }
                    // Shared template for every group: the full response minus its creatives
                    // array. If this is null, every buildAd call fails and each candidate gets
                    // parse_fail.
                    JSONObject base = copyWithoutCreatives(result.getResponseJson());
                    // Index of the first unassigned material; it moves forward only after a
                    // candidate accepts its ad.
                    int cursor = 0;
                    for (int i = 0; i < creatives.size(); i++) {
                        AdCandidate creative = creatives.get(i);
                        // Null or already consumed candidates get no callback and are not counted,
                        // which can lead to callback_incomplete in the report.
                        if (creative == null || creative.isConsumed()) {
                            continue;
                        }
                        try {
                            List<FillResponse.CreativeItem> group = new ArrayList<>();
                            int weight = weightOf(creative);
                            // Slices are taken in candidate order. With 5 materials and weights 2,
                            // 2, 2, the first two candidates take indexes 0–1 and 2–3; the third
                            // needs 4 + 2 = 6 > 5, so it fails with 20001.
                            if (cursor + weight > available.size()) {
                                // deliverError returns whether the error was actually delivered,
                                // and only then is it counted.
                                if (creative.deliverError(20001, ErrorMessages.message(20001))) {
                                    failureCount++;
                                }
                                // Only the first failure reason of the run is kept for the report.
                                if (TextUtils.isEmpty(errorMessage)) {
                                    errorMessage = "material_insufficient";
                                    errorCode = 20001;
                                }
                                continue;
                            }
                            // next ends at cursor + weight. It is copied into cursor only on a
                            // successful delivery, so a failed candidate's materials are offered
                            // to the following one.
                            int next = cursor;
                            while (group.size() < weight) {
                                group.add(available.get(next));
                                next++;
                            }
                            // The group name uses the candidate's position in the full list, so
                            // skipped candidates still use up a number.
                            AdEvent ad = buildAd(creative, base, group, "merge_group_" + (i + 1));
                            if (ad == null) {
                                if (creative.deliverError(-1, ErrorMessages.message(-1))) {
                                    failureCount++;
                                }
                                if (TextUtils.isEmpty(errorMessage)) {
                                    errorMessage = "parse_fail";
                                    errorCode = -1;
                                }
                                continue;
                            }
                            // The listener sees the ad before the candidate is asked to accept it.
                            notifyReady(listener, creative, ad, result);
                            // A rejected delivery counts as neither success nor failure and leaves
                            // cursor unchanged.
                            if (!creative.deliverSuccess(ad)) {
                                continue;
                            }
                            successCount++;
                            notifyDelivered(listener, creative, ad);
                            cursor = next;
                        } catch (Throwable e) {
                            if (creative.deliverError(-1, ErrorMessages.message(-1))) {
                                failureCount++;
                            }
                            if (TextUtils.isEmpty(errorMessage)) {
                                errorMessage = "route_child_exception";
                                errorCode = -1;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A failure outside the per-candidate handling sends an error to every
                    // non-null candidate. Those that already took an ad are counted only if
                    // deliverError returns true, and this reason overrides any earlier one.
                    failureCount += failAll(creatives, -1, ErrorMessages.message(-1));
                    errorCode = -1;
                    errorMessage = "split_exception";
                } finally {
                    // Runs on every path of a successful response. When fewer callbacks were
                    // counted than there are candidates and no error was recorded, the reason
                    // becomes callback_incomplete.
                    report(session, creativeCount, requiredCount, rawCount, availableCount, successCount, failureCount,
                            errorCode,
                            successCount + failureCount < creativeCount && TextUtils.isEmpty(errorMessage)
                                    ? "callback_incomplete" : errorMessage,
                            requestTime, startTime);
                }
                // Returning here keeps the physical error report from also running.
                return;
            }
            // Reached for a null or unsuccessful response.
            reportPhysicalError(creatives, result, session, requestTime, startTime);
        }
    }

    // Fails every candidate with the response's own code and message, or with -1 and its standard
    // message when there is no response. It reports zero raw, available and successful materials.
    private void reportPhysicalError(List<AdCandidate> creatives, FillResponse result, AdRequestSession session,
                                     long requestTime, long startTime) {
        long start = startTime > 0L ? startTime : System.currentTimeMillis();
        int errorCode;
        if (result == null) {
            errorCode = -1;
        } else {
            errorCode = result.getCode();
        }
        int failureCount = failAll(creatives, errorCode,
                result == null ? ErrorMessages.message(-1) : result.getMessage());
        report(session, creatives == null ? 0 : creatives.size(), totalWeight(creatives), 0, 0, 0, failureCount, errorCode,
                "physical_response_error", requestTime, start);
    }

    // Returns how many candidates actually accepted the error; a null list gives 0.
    private int failAll(List<AdCandidate> creatives, int errorCode, String errorMessage) {
        int i = 0;
        if (creatives == null) {
            return 0;
        }
        int failed = 0;
        for (; i < creatives.size(); i++) {
            AdCandidate creative = creatives.get(i);
            if (creative != null && creative.deliverError(errorCode, errorMessage)) {
                failed++;
            }
        }
        return failed;
    }

    // Each trace gets its own copy of the slot id list, so a change made through one candidate
    // does not reach the others.
    private void applySlotIds(List<AdCandidate> creatives, FillResponse result) {
        List<Integer> slotIds;
        if (result == null) {
            slotIds = null;
        } else {
            slotIds = result.getCodes();
        }
        if (slotIds != null && !slotIds.isEmpty()) {
            for (int i = 0; i < creatives.size(); i++) {
                AdCandidate creative = creatives.get(i);
                if (creative != null && creative.getTrace() != null) {
                    creative.getTrace().setSlotIds(new ArrayList<Integer>(slotIds));
                }
            }
        }
    }

    // At least 1. An ad count of 0 or less, or missing request info, still takes one material; a
    // count of 3 takes three.
    private int weightOf(AdCandidate creative) {
        if (creative != null && creative.getRequestInfo() != null) {
            return Math.max(creative.getRequestInfo().getAdCount(), 1);
        }
        return 1;
    }

    private int totalWeight(List<AdCandidate> creatives) {
        int total = 0;
        for (int i = 0; creatives != null && i < creatives.size(); i++) {
            total += weightOf(creatives.get(i));
        }
        return total;
    }

    // Packs the counts into MergeStats. A success result forces error code 0 and an empty reason,
    // while any other result with code 0 is reported as -15. requestTime is stored as the network
    // duration exactly as passed in.
    private void report(AdRequestSession session, int creativeCount, int requiredCount, int rawCount, int availableCount,
                        int successCount, int failureCount, int errorCode, String message, long requestTime, long startTime) {
        MergeReporter.MergeStats measurement = new MergeReporter.MergeStats();
        measurement.logicalCount = creativeCount;
        measurement.requestedMaterialCount = requiredCount;
        measurement.returnedMaterialCount = rawCount;
        measurement.availableMaterialCount = availableCount;
        measurement.callbackSuccessCount = successCount;
        measurement.callbackErrorCount = failureCount;
        measurement.result = MergeReporter.resolveResult(creativeCount, successCount, failureCount);
        if ("success".equals(measurement.result)) {
            errorCode = 0;
        } else if (errorCode == 0) {
            errorCode = -15;
        }
        measurement.errorCode = errorCode;
        measurement.failReason = "success".equals(measurement.result) ? "" : message;
        measurement.networkDuration = requestTime;
        // Clamped at 0 in case the clock reads earlier than startTime.
        measurement.localProcessDuration = Math.max(System.currentTimeMillis() - startTime, 0L);
        reporter.reportMergeResult(session, measurement);
    }

    // Any non-zero order reverses a copy of the list. Lists of zero or one item, and order 0, are
    // returned as given.
    private List<FillResponse.CreativeItem> order(List<FillResponse.CreativeItem> creatives, int order) {
        if (creatives != null && creatives.size() > 1 && order != 0) {
            ArrayList<FillResponse.CreativeItem> reversed = new ArrayList<>(creatives);
            Collections.reverse(reversed);
            return reversed;
        }
        return creatives;
    }

    // Builds the group's JSON and parses it with the candidate's request info and settings. The ad
    // is accepted only when it has at least one material, and the merged JSON is then kept as the
    // ad's source.
    private AdEvent buildAd(AdCandidate creative, JSONObject base, List<FillResponse.CreativeItem> group, String groupName) {
        JSONObject merged = buildMergedJson(base, group, groupName);
        if (merged == null) {
            return null;
        }
        AdParser.ParseResult parsed = AdParser.ParseResult.parse(merged, creative.getRequestInfo(), creative.getSettings());
        if (parsed != null) {
            AdEvent ad = parsed.ad;
            if (ad != null && ad.getMaterials() != null && !parsed.ad.getMaterials().isEmpty()) {
                parsed.ad.setSourceJson(merged);
                return parsed.ad;
            }
        }
        return null;
    }

    // Deep copy through a string round trip, so removing creatives leaves the response's own JSON
    // untouched; any exception yields null.
    private JSONObject copyWithoutCreatives(JSONObject source) {
        if (source == null) {
            return null;
        }
        try {
            JSONObject copy = new JSONObject(source.toString());
            copy.remove("creatives");
            return copy;
        } catch (Throwable e) {
            return null;
        }
    }

    // Each material JSON is copied and tagged with merge_group, for example merge_group_2 for the
    // second candidate. The tagged copies become the creatives array of a fresh copy of base.
    private JSONObject buildMergedJson(JSONObject base, List<FillResponse.CreativeItem> group, String groupName) {
        if (base == null) {
            return null;
        }
        try {
            JSONObject merged = new JSONObject(base.toString());
            JSONArray array = new JSONArray();
            for (int i = 0; group != null && i < group.size(); i++) {
                FillResponse.CreativeItem data = group.get(i);
                if (data != null && data.getJson() != null) {
                    JSONObject item = new JSONObject(data.getJson().toString());
                    item.put("merge_group", groupName);
                    array.put(item);
                }
            }
            merged.put("creatives", array);
            return merged;
        } catch (Throwable e) {
            return null;
        }
    }

    // Listener exceptions are swallowed, so a failing listener does not stop the dispatch loop.
    private void notifyReady(MergeListener listener, AdCandidate creative, AdEvent ad, FillResponse result) {
        if (listener == null) {
            return;
        }
        try {
            listener.onAdReady(creative, ad, result);
        } catch (Throwable e) {}
    }

    // Called only after the candidate accepted the ad; exceptions are swallowed the same way.
    private void notifyDelivered(MergeListener listener, AdCandidate creative, AdEvent ad) {
        if (listener == null) {
            return;
        }
        try {
            listener.onAdDelivered(creative, ad);
        } catch (Throwable e) {}
    }

    public AdLoadDispatcher(MergeReporter reporter) {
        this.reporter = reporter == null ? new MergeReporter() : reporter;
    }

    // Keeps only non-null items that have both a key and JSON; never returns null.
    private List<FillResponse.CreativeItem> filterValid(List<FillResponse.CreativeItem> creatives) {
        ArrayList<FillResponse.CreativeItem> valid = new ArrayList<>();
        for (int i = 0; creatives != null && i < creatives.size(); i++) {
            FillResponse.CreativeItem data = creatives.get(i);
            if (data != null && data.getKey() != null && data.getJson() != null) {
                valid.add(data);
            }
        }
        return valid;
    }

    // onAdReady fires before a candidate accepts the ad, and onAdDelivered only after it did.
    public interface MergeListener {
        void onAdDelivered(AdCandidate creative, AdEvent ad);

        void onAdReady(AdCandidate creative, AdEvent ad, FillResponse result);
    }
}
