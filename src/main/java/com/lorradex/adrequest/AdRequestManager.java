/*
 * Tracks ad-fetch requests by string key and uses those records to report fill statistics, to find
 * requests that can be merged, and to hand loaded ads to the dispatcher. Callers record a request
 * when it starts (recordRequest) and drop it when it ends (removeRecord); records hold the source
 * rit, timestamp and merge settings read from the request params. The query methods (findMatch,
 * hasRecordFor, countFills) walk the dispatcher's live request list and join each request's key
 * against a copy of the records. reportStats turns a batch of request lists into a FillReport for
 * the listener, throttled by minCount and minIntervalMs. All state is static, and the records map
 * is guarded by the class lock. configure and setAdService must run first, or the gated methods
 * return null, false or 0.
 */
package com.lorradex.adrequest;

import android.text.TextUtils;

import com.lorradex.ads.load.AdLoadResult;
import com.lorradex.network.HttpProtocol;
import com.lorradex.network.Request;
import com.lorradex.network.RequestDispatcher;
import com.lorradex.annotation.Metadata;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Metadata(data = {0, 1, 2, 36})
public final class AdRequestManager {
    // Gates recording (unless merge keys are present), shouldRequest, buildSnapshot, hasRecordFor
    // and countFills; findMatch and fillAd do not check it.
    public static volatile boolean enabled;
    // Only getAdRit reads this flag, and it is set separately from enabled through
    // setRequestEnabled.
    public static volatile boolean requestEnabled;
    // A request count must be strictly greater than this; configure clamps negative inputs to 0.
    public static volatile int minCount;
    // Held weakly so the manager never keeps the dispatcher alive; once it is collected, every
    // query falls back to its empty result.
    public static volatile WeakReference<RequestDispatcher> adServiceRef;
    public static volatile long minIntervalMs = 60_000L;
    // Zero means no report has been taken yet, which makes isIntervalElapsed pass. buildSnapshot
    // sets it to the batch end time, and configure(false) resets it to zero.
    public static volatile long lastFillTime;
    // Keyed by request key; every read and write happens under the AdRequestManager.class lock,
    // and readers work on HashMap copies.
    public static final LinkedHashMap<String, RequestRecord> records = new LinkedHashMap();
    public static volatile ReportListener listener;

    public static boolean isRequestEnabled() {
        return requestEnabled;
    }

    // Unlike getRitOrUnknown, there is no "unknown" fallback here: a missing, empty or non-String
    // get_ads_rit yields null.
    public static String getAdRit(Map<String, Object> params) {
        if (!requestEnabled) {
            return null;
        }
        if (params != null && isGetAds(params)) {
            Object value = params.get("get_ads_rit");
            if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                return (String) value;
            }
        }
        return null;
    }

    // A request is recorded even while disabled if both merge key and merge group id are
    // non-empty, for example enabled=false, key "k", group "g" gives true.
    public static boolean shouldRecord(Map<String, Object> params) {
        return params != null && isGetAds(params) && (enabled || hasMergeKeys(params));
    }

    // Swallows every exception so statistics never fail the caller. When the throttle gates reject
    // the batch, the snapshot is null and the listener is not called. A passing snapshot advances
    // lastFillTime even when no listener is set.
    public static void reportStats(int requestCount, List<HttpProtocol> failure, List<HttpProtocol> success, long endTs) {
        try {
            RecordSnapshot snapshot = buildSnapshot(requestCount, endTs);
            FillReport report = buildReport(snapshot, failure, success);
            // Reading the volatile once means a concurrent setListener(null) between the check and
            // the call cannot cause a null dereference.
            ReportListener currentListener = listener;
            if (report != null && currentListener != null) {
                currentListener.onReport(report);
            }
        } catch (Exception e) {
        }
    }

    public static void configure(int minCountValue, long minIntervalMsValue, boolean enabledValue) {
        enabled = enabledValue;
        minCount = Math.max(minCountValue, 0);
        // Non-positive values fall back to the default, for example 0 or -5 both become 60000 ms.
        minIntervalMs = minIntervalMsValue > 0L ? minIntervalMsValue : 60_000L;
        // Disabling wipes records, the throttle and the dispatcher reference. Enabling leaves
        // existing records in place.
        if (!enabledValue) {
            clearRecords();
            lastFillTime = 0L;
            adServiceRef = null;
        }
    }

    // Non-String keys are dropped silently inside addRecord. requestTs is only used when params
    // lack a numeric get_ads_request_ts.
    public static void recordRequest(Map<String, Object> params, Object key, long requestTs) {
        if (!shouldRecord(params)) {
            return;
        }
        try {
            addRecord(params, key, requestTs);
        } catch (Exception e) {
        }
    }

    public static void removeRecord(Object key) {
        if (!(key instanceof String)) {
            return;
        }
        try {
            deleteRecord((String) key);
        } catch (Exception e) {
        }
    }

    // Example: minCount 2 and lastFillTime 0 give true for count 3 and false for count 2. This
    // check does not advance lastFillTime; only buildSnapshot does.
    public static boolean shouldRequest(int currentCount, long nowTs) {
        return enabled && currentCount > minCount && isIntervalElapsed(nowTs);
    }

    // A null service is ignored, so the only way to drop the reference is configure(false).
    public static void setAdService(RequestDispatcher service) {
        if (service == null) {
            return;
        }
        adServiceRef = new WeakReference<>(service);
    }

    // Returns the first request, in dispatcher order, whose record has an equal merge key, a
    // matching rit (any rit when rit is empty) and a non-empty group id not in excludeGroupIds.
    // Records are copied under the lock so the scan runs without holding it.
    public static MergeMatch findMatch(String rit, String mergeKey, List<String> excludeGroupIds) {
        WeakReference<RequestDispatcher> ref = adServiceRef;
        RequestDispatcher service = ref == null ? null : ref.get();
        if (service == null || TextUtils.isEmpty(mergeKey)) {
            return null;
        }
        try {
            return findMatchingGroup(service.getRequests(), copyRecords(), rit, mergeKey, excludeGroupIds);
        } catch (Exception e) {
            return null;
        }
    }

    // True only when some live request for this rit has a record whose canMerge flag is false.
    public static boolean hasRecordFor(String rit) {
        WeakReference<RequestDispatcher> ref = adServiceRef;
        RequestDispatcher service = ref == null ? null : ref.get();
        if (!enabled || service == null || TextUtils.isEmpty(rit)) {
            return false;
        }
        try {
            return hasUnusedMatch(service.getRequests(), copyRecords(), rit);
        } catch (Exception e) {
            return false;
        }
    }

    // Counts live dispatcher requests whose recorded rit equals the given rit. Requests with no
    // record are not counted.
    public static int countFills(String rit) {
        WeakReference<RequestDispatcher> ref = adServiceRef;
        RequestDispatcher service = ref == null ? null : ref.get();
        if (!enabled || service == null || TextUtils.isEmpty(rit)) {
            return 0;
        }
        try {
            return countMatches(service.getRequests(), copyRecords(), rit);
        } catch (Exception e) {
            return 0;
        }
    }

    // The ad is accepted only if its protocol's request key equals sourceRit. The filter key is
    // read from the live list before fillRequest runs, and the filter is unregistered only when
    // fillRequest reports success. Any Throwable yields false.
    public static boolean fillAd(String sourceRit, AdLoadResult ad) {
        WeakReference<RequestDispatcher> ref = adServiceRef;
        RequestDispatcher service = ref == null ? null : ref.get();
        if (service == null || TextUtils.isEmpty(sourceRit) || ad == null || ad.getProtocol() == null || ad.getPayload() == null) {
            return false;
        }
        try {
            HttpProtocol protocol = ad.getProtocol();
            if (protocol.getRequest() == null || !sourceRit.equals(protocol.getRequest().getKey())) {
                return false;
            }
            Object filterKey = findAdValue(service.getRequests(), sourceRit);
            boolean filled = service.fillRequest(sourceRit, protocol, ad.getPayload());
            if (filled) {
                FilterRegistry.unregister(filterKey);
            }
            return filled;
        } catch (Throwable t) {
            return false;
        }
    }

    // The timestamp comes from get_ads_request_ts when it is a Number, otherwise fallbackTs. A
    // missing rit becomes "unknown". A second record under the same key replaces the first.
    private static void addRecord(Map<String, Object> params, Object key, long fallbackTs) {
        if (!(key instanceof String)) {
            return;
        }
        long requestTs = toLong(params.get("get_ads_request_ts"), fallbackTs);
        String rit = getRitOrUnknown(params);
        boolean canMerge = asBoolean(params.get("can_merge_same_rit_request"));
        String mergeKey = asNonEmptyString(params.get("get_ads_merge_key"));
        String mergeGroupId = asNonEmptyString(params.get("get_ads_merge_group_id"));
        synchronized (AdRequestManager.class) {
            records.put((String) key, new RequestRecord(rit, requestTs, canMerge, mergeKey, mergeGroupId));
        }
    }

    private static void deleteRecord(String key) {
        synchronized (AdRequestManager.class) {
            records.remove(key);
        }
    }

    // Example: lastFillTime 1000, minIntervalMs 60000, nowTs 61000 gives an elapsed 60000 >=
    // 60000, so true; nowTs 60999 gives false.
    private static boolean isIntervalElapsed(long nowTs) {
        return lastFillTime <= 0L || nowTs - lastFillTime >= minIntervalMs;
    }

    // The gate check and the lastFillTime update share one synchronized block, so two concurrent
    // reports with the same endTs produce only one snapshot.
    private static RecordSnapshot buildSnapshot(int requestCount, long endTs) {
        synchronized (AdRequestManager.class) {
            if (!enabled || requestCount <= minCount || !isIntervalElapsed(endTs)) {
                return null;
            }
            // The copy freezes the records for this report, so later recordRequest or removeRecord
            // calls do not change it.
            RecordSnapshot snapshot = new RecordSnapshot(new HashMap<String, RequestRecord>(records), requestCount);
            lastFillTime = endTs;
            return snapshot;
        }
    }

    private static void clearRecords() {
        synchronized (AdRequestManager.class) {
            records.clear();
        }
    }

    private static Map<String, RequestRecord> copyRecords() {
        synchronized (AdRequestManager.class) {
            return new HashMap<String, RequestRecord>(records);
        }
    }

    // The first list supplies the hit count, timestamp range and per-rit counts; the second
    // supplies only its count and per-rit counts.
    private static FillReport buildReport(RecordSnapshot snapshot, List<HttpProtocol> failure, List<HttpProtocol> success) {
        if (snapshot == null) {
            return null;
        }
        GroupStats hitGroup = buildGroupStats(failure, RecordSnapshot.getRecords(snapshot));
        GroupStats otherGroup = buildGroupStats(success, RecordSnapshot.getRecords(snapshot));
        return new FillReport(
                RecordSnapshot.getCount(snapshot),
                GroupStats.getCount(hitGroup),
                GroupStats.getMinTs(hitGroup),
                GroupStats.getMaxTs(hitGroup),
                GroupStats.getSourceCounts(hitGroup),
                GroupStats.getCount(otherGroup),
                GroupStats.getSourceCounts(otherGroup)
        );
    }

    // Only protocols whose key has a record are counted, and timestamps at or below zero are left
    // out of the range. Example: records with ts 500, 0 and 300 give count 3, minTs 300 and maxTs
    // 500.
    private static GroupStats buildGroupStats(List<HttpProtocol> requests, Map<String, RequestRecord> recordMap) {
        LinkedHashMap<String, Integer> sourceCounts = new LinkedHashMap<String, Integer>();
        if (requests == null) {
            return new GroupStats(0, sourceCounts, 0L, 0L);
        }
        int hitCount = 0;
        long minTs = 0L;
        long maxTs = 0L;
        for (HttpProtocol protocol : requests) {
            RequestRecord record = findRecord(protocol, recordMap);
            if (record != null) {
                hitCount++;
                String rit = RequestRecord.getRit(record);
                incrementCount(sourceCounts, rit);
                long ts = RequestRecord.getRequestTs(record);
                if (ts > 0L) {
                    // A minTs of 0 stands for "not yet set", so the first positive timestamp
                    // always replaces it.
                    if (minTs <= 0L || ts < minTs) {
                        minTs = ts;
                    }
                    if (ts > maxTs) {
                        maxTs = ts;
                    }
                }
            }
        }
        return new GroupStats(hitCount, sourceCounts, minTs, maxTs);
    }

    // The LinkedHashMap keeps rits in the order they were first seen.
    private static void incrementCount(LinkedHashMap<String, Integer> sourceCounts, String key) {
        Integer value = (Integer) sourceCounts.get(key);
        if (value == null) {
            sourceCounts.put(key, 1);
            return;
        }
        sourceCounts.put(key, value + 1);
    }

    // A null key finds nothing, because every stored key is a non-null String. The catch turns
    // failures in the protocol accessors into "no record".
    private static RequestRecord findRecord(HttpProtocol protocol, Map<String, RequestRecord> recordMap) {
        if (recordMap == null) {
            return null;
        }
        try {
            String key = getRecordKey(protocol);
            return recordMap.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    private static String getRecordKey(HttpProtocol protocol) {
        if (protocol == null || protocol.getRequest() == null) {
            return null;
        }
        Object value = protocol.getRequest().getKey();
        return value instanceof String ? (String) value : null;
    }

    // Only a real Boolean true counts; a String "true" or a number is rejected.
    private static boolean isGetAds(Map<String, Object> params) {
        Object value = params.get("is_get_ads");
        return value instanceof Boolean && ((Boolean) value);
    }

    private static String getRitOrUnknown(Map<String, Object> params) {
        Object rit = params.get("get_ads_rit");
        if (rit instanceof String && !TextUtils.isEmpty((String) rit)) {
            return (String) rit;
        }
        return "unknown";
    }

    private static boolean asBoolean(Object value) {
        return value instanceof Boolean && ((Boolean) value);
    }

    // Example: Integer 5 gives 5L, Double 2.9 truncates to 2L, and a String or null gives the
    // fallback.
    private static long toLong(Object value, long fallback) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return fallback;
    }

    private static int countMatches(List<HttpProtocol> requests, Map<String, RequestRecord> recordMap, String rit) {
        int count = 0;
        if (requests == null) {
            return count;
        }
        for (HttpProtocol protocol : requests) {
            RequestRecord record = findRecord(protocol, recordMap);
            if (record != null && rit.equals(RequestRecord.getRit(record))) {
                count++;
            }
        }
        return count;
    }

    // Records that allow merging are skipped; the method returns at the first matching record
    // whose canMerge is false.
    private static boolean hasUnusedMatch(List<HttpProtocol> requests, Map<String, RequestRecord> recordMap, String rit) {
        if (requests == null || recordMap == null) {
            return false;
        }
        for (HttpProtocol protocol : requests) {
            String key = getRecordKey(protocol);
            if (key == null) {
                continue;
            }
            RequestRecord record = recordMap.get(key);
            if (record == null) {
                continue;
            }
            if (!rit.equals(RequestRecord.getRit(record))) {
                continue;
            }
            if (!RequestRecord.isCanMerge(record)) {
                return true;
            }
        }
        return false;
    }

    // The MergeMatch carries the record's map key (the request key) in its rit field, together
    // with the record's group id.
    private static MergeMatch findMatchingGroup(List<HttpProtocol> requests, Map<String, RequestRecord> recordMap, String rit, String mergeKey, List<String> excludeGroupIds) {
        if (requests == null || recordMap == null) {
            return null;
        }
        for (HttpProtocol protocol : requests) {
            String key = getRecordKey(protocol);
            if (key == null) {
                continue;
            }
            RequestRecord record = recordMap.get(key);
            if (record == null) {
                continue;
            }
            boolean matchRit = TextUtils.isEmpty(rit) || rit.equals(RequestRecord.getRit(record));
            boolean matchKey = mergeKey.equals(RequestRecord.getMergeKey(record));
            if (!matchRit || !matchKey) {
                continue;
            }
            if (TextUtils.isEmpty(RequestRecord.getMergeGroupId(record))) {
                continue;
            }
            if (containsString(excludeGroupIds, RequestRecord.getMergeGroupId(record))) {
                continue;
            }
            return new MergeMatch(key, RequestRecord.getMergeGroupId(record));
        }
        return null;
    }

    private static boolean containsString(List<String> list, String value) {
        return list != null && list.contains(value);
    }

    // Uses the first request with this key and returns its tag, or the key itself when the tag is
    // null. DropInterceptor uses the same tag-then-key rule when it looks up filters.
    private static Object findAdValue(List<HttpProtocol> requests, String sourceRit) {
        if (requests == null || TextUtils.isEmpty(sourceRit)) {
            return null;
        }
        for (HttpProtocol protocol : requests) {
            Request request = protocol == null ? null : protocol.getRequest();
            if (request != null && sourceRit.equals(request.getKey())) {
                Object filterKey = request.getTag();
                return filterKey == null ? request.getKey() : filterKey;
            }
        }
        return null;
    }

    // Both values must be present; asNonEmptyString maps empty strings to null, which
    // TextUtils.isEmpty treats as empty.
    private static boolean hasMergeKeys(Map<String, Object> params) {
        if (params == null) {
            return false;
        }
        String mergeKey = asNonEmptyString(params.get("get_ads_merge_key"));
        String mergeGroupId = asNonEmptyString(params.get("get_ads_merge_group_id"));
        return !TextUtils.isEmpty(mergeKey) && !TextUtils.isEmpty(mergeGroupId);
    }

    private static String asNonEmptyString(Object value) {
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            return (String) value;
        }
        return null;
    }

    public static void setRequestEnabled(boolean enabled) {
        AdRequestManager.requestEnabled = enabled;
    }

    public static void setListener(ReportListener reportListener) {
        listener = reportListener;
    }

    @Metadata(data = {0, 1, 2, 282})
    public static final class RequestRecord {
        public final String rit;
        public final long requestTs;
        public final boolean canMerge;
        public final String mergeKey;
        public final String mergeGroupId;

        private RequestRecord(String rit, long requestTs, boolean canMerge, String mergeKey, String mergeGroupId) {
            this.rit = rit;
            this.requestTs = requestTs;
            this.canMerge = canMerge;
            this.mergeKey = mergeKey;
            this.mergeGroupId = mergeGroupId;
        }

        public static String getRit(final RequestRecord record) {
            return record.rit;
        }

        public static long getRequestTs(final RequestRecord record) {
            return record.requestTs;
        }

        public static String getMergeGroupId(final RequestRecord record) {
            return record.mergeGroupId;
        }

        public static String getMergeKey(final RequestRecord record) {
            return record.mergeKey;
        }

        public static boolean isCanMerge(final RequestRecord record) {
            return record.canMerge;
        }
    }

    @Metadata(data = {0, 1, 2, 41})
    public static final class MergeMatch {
        public final String rit;
        public final String mergeGroupId;

        private MergeMatch(String rit, String mergeGroupId) {
            this.rit = rit;
            this.mergeGroupId = mergeGroupId;
        }
    }

    @Metadata(data = {0, 1, 2, 3})
    public static final class RecordSnapshot {
        public final Map<String, RequestRecord> records;
        public final int count;

        private RecordSnapshot(Map<String, RequestRecord> records, int count) {
            this.records = records;
            this.count = count;
        }

        public static Map getRecords(final RecordSnapshot snapshot) {
            return snapshot.records;
        }

        public static int getCount(final RecordSnapshot snapshot) {
            return snapshot.count;
        }
    }

    @Metadata(data = {0, 1, 2, 15})
    public static final class GroupStats {
        public final int count;
        public final Map<String, Integer> sourceCounts;
        public final long minTs;
        public final long maxTs;

        private GroupStats(int count, Map<String, Integer> sourceCounts, long minTs, long maxTs) {
            this.count = count;
            this.sourceCounts = sourceCounts;
            this.minTs = minTs;
            this.maxTs = maxTs;
        }

        public static int getCount(final GroupStats stats) {
            return stats.count;
        }

        public static Map getSourceCounts(final GroupStats stats) {
            return stats.sourceCounts;
        }

        public static long getMaxTs(final GroupStats stats) {
            return stats.maxTs;
        }

        public static long getMinTs(final GroupStats stats) {
            return stats.minTs;
        }
    }

    @Metadata(data = {0, 1, 2, 14})
    public static final class FillReport {
        public final int requestCount;
        public final int hitCount;
        public final long minTs;
        public final long maxTs;
        public final Map<String, Integer> sourceCounts;
        public final int otherHitCount;
        public final Map<String, Integer> otherSourceCounts;

        private FillReport(int requestCount, int hitCount, long minTs, long maxTs,
                           Map<String, Integer> sourceCounts,
                           int otherHitCount,
                           Map<String, Integer> otherSourceCounts) {
            this.requestCount = requestCount;
            this.hitCount = hitCount;
            this.minTs = minTs;
            this.maxTs = maxTs;
            this.sourceCounts = Collections.unmodifiableMap(sourceCounts);
            this.otherHitCount = otherHitCount;
            this.otherSourceCounts = Collections.unmodifiableMap(otherSourceCounts);
        }
    }

    // Called on the thread that runs reportStats; anything it throws is swallowed by reportStats.
    public interface ReportListener {
        void onReport(FillReport report);
    }
}
