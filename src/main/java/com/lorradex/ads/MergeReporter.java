/*
 * Builds JSON payloads for merge events, hands them to the EventReporter singleton and swallows
 * every failure. Decision and drop events describe one candidate and its MergeConfig. Result
 * events describe a finished session, with counts and timings from MergeStats, the request-time
 * gaps between its candidates and their feature strings. Group ids are only sent hashed, and null
 * inputs are turned into empty strings, zeros or fixed defaults before being written.
 */
package com.lorradex.ads;

import android.text.TextUtils;

import com.lorradex.report.EventReporter;
import com.lorradex.request.AdRequestInfo;
import com.lorradex.annotation.Metadata;
import com.lorradex.util.HashUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求合并相关事件上报。
 *
 * <p>所有上报均走 {@link EventReporter#getInstance()} 单例，事件名：
 * <ul>
 *   <li>request_merge_decision：候选合流决策。</li>
 *   <li>request_merge_drop：候选被丢弃。</li>
 *   <li>request_merge_result：session 的最终结论。</li>
 * </ul>
 */
@Metadata({0, 1, 858, 68})
public final class MergeReporter {
    private String collectFeatures(AdRequestSession session) {
        List<AdCandidate> candidates;
        if (session == null) {
            candidates = null;
        } else {
            candidates = session.getCreatives();
        }
        JSONArray array = new JSONArray();
        // A null candidate still adds an empty string, so positions line up with the session's
        // candidate list.
        for (int i = 0; candidates != null && i < candidates.size(); i++) {
            AdCandidate candidate = candidates.get(i);
            array.put(candidate == null ? "" : nullToEmpty(candidate.getFeature()));
        }
        return array.toString();
    }

    public void reportMergeDecision(AdCandidate candidate, MergeConfig config, String action, String reason,
            int hitStrategy) {
        try {
            JSONObject object = new JSONObject();
            putMergeConfig(object, config);
            object.put("action", nullToEmpty(action));
            object.put("reason", nullToEmpty(reason));
            // hitStrategyName maps 1 and 2 to names and every other value to "none".
            object.put("hit_strategy", hitStrategyName(hitStrategy));
            AdRequestInfo requestInfo;
            if (candidate == null) {
                requestInfo = null;
            } else {
                requestInfo = candidate.getRequestInfo();
            }
            object.put("ad_type", requestInfo == null ? 0 : requestInfo.getAdType());
            object.put("slot_type", candidate != null ? candidate.getSlotType() : 0);
            // adCount reports at least 1 when request info exists (an ad count of 0 becomes 1) and
            // 0 when it does not.
            object.put("ad_count", adCount(candidate));
            object.put("group_id_hash", hashGroupId(candidate == null ? "" : candidate.getGroupId()));
            EventReporter.getInstance().report("request_merge_decision", object);
        } catch (Throwable e) {
            // 上报失败不影响主流程
        }
    }

    private String hashGroupId(String groupId) {
        // An empty or null group id is sent as an empty string instead of being hashed.
        if (TextUtils.isEmpty(groupId)) {
            return "";
        }
        return HashUtil.hash(groupId);
    }

    public void reportReject(AdCandidate candidate, MergeConfig config, String reason) {
        // Rejections go out as decision events with action "reject" and hit strategy 0, which is
        // reported as "none".
        reportMergeDecision(candidate, config, "reject", reason, 0);
    }

    public void reportMergeDrop(AdCandidate candidate, MergeConfig config, String reason, int hitStrategy,
            int errorCode) {
        try {
            JSONObject object = new JSONObject();
            putMergeConfig(object, config);
            object.put("reason", nullToEmpty(reason));
            object.put("hit_strategy", hitStrategyName(hitStrategy));
            AdRequestInfo requestInfo;
            if (candidate == null) {
                requestInfo = null;
            } else {
                requestInfo = candidate.getRequestInfo();
            }
            object.put("ad_type", requestInfo == null ? 0 : requestInfo.getAdType());
            object.put("slot_type", candidate != null ? candidate.getSlotType() : 0);
            object.put("ad_count", adCount(candidate));
            // Unlike decision events, drop events carry the error code and have no action field.
            object.put("error_code", errorCode);
            object.put("group_id_hash", hashGroupId(candidate == null ? "" : candidate.getGroupId()));
            EventReporter.getInstance().report("request_merge_drop", object);
        } catch (Throwable e) {
            // 上报失败不影响主流程
        }
    }

    public void reportMergeResult(AdRequestSession session, MergeStats stats) {
        try {
            if (stats == null) {
                // A null stats object is replaced by defaults, so the event still goes out with
                // result "fail" and zero counts.
                stats = new MergeStats();
            }
            JSONObject object = new JSONObject();
            putSessionConfig(object, session);
            object.put("hit_strategy", hitStrategyName(session == null ? 0 : session.getRecordType()));
            object.put("result", nullToEmpty(stats.result));
            object.put("fail_reason", nullToEmpty(stats.failReason));
            object.put("logical_count", stats.logicalCount);
            object.put("requested_material_count", stats.requestedMaterialCount);
            object.put("returned_material_count", stats.returnedMaterialCount);
            object.put("available_material_count", stats.availableMaterialCount);
            object.put("callback_success_count", stats.callbackSuccessCount);
            object.put("callback_error_count", stats.callbackErrorCount);
            object.put("error_code", stats.errorCode);
            // Negative durations are clamped to 0.
            object.put("network_duration", Math.max(stats.networkDuration, 0L));
            object.put("local_process_duration", Math.max(stats.localProcessDuration, 0L));
            object.put("merge_request_intervals_ms", mergeIntervals(session));
            object.put("merge_request_l_feats", collectFeatures(session));
            object.put("group_id_hash", hashGroupId(session == null ? "" : session.getId()));
            EventReporter.getInstance().report("request_merge_result", object);
        } catch (Throwable e) {
            // 上报失败不影响主流程
        }
    }

    private void putMergeConfig(JSONObject object, MergeConfig config) throws JSONException {
        object.put("request_merge_mode", config == null ? 0 : config.getMode());
        object.put("max_ad_count", config == null ? 0 : config.getMaxAdCount());
        // Without a config, the payload uses mode 0, count 0, strict 1 and sort 0.
        object.put("strict", config == null ? 1 : config.getStrict());
        object.put("sort", config != null ? config.getSort() : 0);
    }

    private void putSessionConfig(JSONObject object, AdRequestSession session) throws JSONException {
        // Writes the same four keys as putMergeConfig, with values taken from the session's
        // getters.
        object.put("request_merge_mode", session == null ? 0 : session.getMinCount());
        object.put("max_ad_count", session == null ? 0 : session.getMaxWeight());
        object.put("strict", session == null ? 1 : session.getGroupSize());
        object.put("sort", session != null ? session.getSortMode() : 0);
    }

    public static String resolveResult(int expectedCount, int successCount, int errorCount) {
        // Worked cases: expected 3, success 3 and errors 0 gives success. Success 2 with 1 error
        // gives partial_success. Any positive success count with expected 0 also gives
        // partial_success, and no successes gives fail.
        if (expectedCount > 0 && successCount == expectedCount && errorCount == 0) {
            return "success";
        }
        if (successCount > 0) {
            return "partial_success";
        }
        return "fail";
    }

    public static String hitStrategyName(int hitStrategy) {
        if (hitStrategy == 1) {
            return "same_rit";
        }
        if (hitStrategy == 2) {
            return "core_rit";
        }
        return "none";
    }

    /**
     * 各候选相对首个候选的请求时间间隔，逗号分隔。
     */
    private String mergeIntervals(AdRequestSession session) {
        List<AdCandidate> candidates;
        if (session == null) {
            candidates = null;
        } else {
            candidates = session.getCreatives();
        }
        if (candidates != null) {
            int size = candidates.size();
            int i = 1;
            // Needs at least two candidates and a non-null first one, otherwise the result is
            // empty. For request times 1000, 1150, null and 1400 the result is "150,400". A
            // candidate whose time is earlier than the first gives a negative value.
            if (size > 1 && candidates.get(0) != null) {
                long firstRequestTime = candidates.get(0).getRequestTime();
                StringBuilder builder = new StringBuilder();
                for (; i < candidates.size(); i++) {
                    AdCandidate candidate = candidates.get(i);
                    if (candidate != null) {
                        if (builder.length() > 0) {
                            builder.append(',');
                        }
                        builder.append(candidate.getRequestTime() - firstRequestTime);
                    }
                }
                return builder.toString();
            }
        }
        return "";
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    private int adCount(AdCandidate candidate) {
        if (candidate != null && candidate.getRequestInfo() != null) {
            return Math.max(candidate.getRequestInfo().getAdCount(), 1);
        }
        return 0;
    }

    @Metadata({0, 1, 858, 877})
    public static final class MergeStats {
        public int callbackSuccessCount;
        public int callbackErrorCount;
        public int returnedMaterialCount;
        public int requestedMaterialCount;
        public int availableMaterialCount;
        public long localProcessDuration;
        public int errorCode;
        public long networkDuration;
        public int logicalCount;
        // Defaults describe a failed session with zero counts until the caller fills them in.
        public String result = "fail";
        public String failReason = "";
    }
}
