package com.lorradex.cache;

import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;

import com.lorradex.ad.AdData;
import com.lorradex.ad.RewardConfig;
import com.lorradex.ad.AdDuration;
import com.lorradex.ad.AdPageHelper;
import com.lorradex.ad.AdExtras;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.bridge2.ResultListener;
import com.lorradex.common.KvStore;
import com.lorradex.common.KvEditor;
import com.lorradex.executor.BackgroundExecutor;
import com.lorradex.task.NamedTask;
import com.lorradex.adrequest.DownloadFactory;
import com.lorradex.base.AppContext;
import com.lorradex.store.StoreFactory;
import com.lorradex.crypto.JsonDecryptor;
import com.lorradex.util.HashUtil;
import com.lorradex.model.ExtraData;
import com.lorradex.annotation.Metadata;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Deals with the traffic-mix config an ad points to: prefetches it once per url hash, keeps it
 * in memory and in a local store with LRU eviction, and at apply time writes the matching tab's
 * fields onto the ad, recording status codes on the given json.
 */
@Metadata(value = {0, 1, 575, 229})
public class TrafMixManager {

    /** How many distinct mix files are kept locally, oldest evicted first. */
    private static final int MAX_CACHE_COUNT = 6;
    /** Local store holding the raw mixed payloads, keyed by url hash. */
    private static final String KV_NAME = "open_ad_sdk_traffic_mix_kv";
    /** Control key in the local store that keeps the LRU order, not a real mix file. */
    private static final String LRU_ORDER_KEY = "__trf_mix_lru_order";

    // volatile is required for the double-checked locking below, so other threads never see a
    // partly constructed instance.
    private static volatile TrafMixManager sInstance;

    // Holds url hashes, not urls, for prefetches in flight. It is guarded by its own monitor,
    // separate from sLruLock.
    private static final Set<String> sPending = new HashSet<>();
    private static final Object sLruLock = new Object();
    // Counts entries, so it holds at most 6 arrays. Its eviction is independent of the stored LRU
    // order, though store eviction also removes from it.
    private static final LruCache<String, JSONArray> sCache = new LruCache<>(MAX_CACHE_COUNT);

    private TrafMixManager() {
    }

    public static TrafMixManager getInstance() {
        if (sInstance == null) {
            synchronized (TrafMixManager.class) {
                if (sInstance == null) {
                    sInstance = new TrafMixManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Prefetches the traffic mix configured on the ad (if any) in the background. Several ads
     * sharing the same url share a single prefetch, and an already-cached mix is not prefetched
     * again.
     */
    public void prefetchTrafMix(AdData ad) {
        if (ad == null) {
            return;
        }
        JSONObject ext = ad.getTrfMixInfo();
        if (ext == null) {
            return;
        }
        String url = ext.optString("trf_mix_url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String hash = HashUtil.hash(url);
        if (TextUtils.isEmpty(hash)) {
            return;
        }
        // Already served from memory: nothing to prefetch.
        if (sCache.get(hash) != null) {
            return;
        }
        synchronized (sPending) {
            if (!sPending.add(hash)) {
                // Another ad sharing this url is already prefetching.
                return;
            }
        }
        try {
            BackgroundExecutor.execute(new NamedTask("trf_mix_prepare") {
                @Override
                public void run() {
                    loadOrFetch(url, hash);
                }
            });
        } catch (Throwable t) {
            // If scheduling fails, the hash is released. Otherwise it would stay pending for good,
            // no ad could prefetch it again, and apply would keep reporting 9.
            releasePending(hash);
        }
    }

    private void loadOrFetch(String url, String hash) {
        try {
            // Memory hit: already parsed earlier this session.
            if (sCache.get(hash) != null) {
                releasePending(hash);
                return;
            }
            KvEditor kv = openStore();
            if (kv == null) {
                releasePending(hash);
                return;
            }
            String local = kv.getString(hash, "");
            if (!TextUtils.isEmpty(local)) {
                if (isValidMixPayload(local)) {
                    JSONArray array = parseTrafMixArray(local);
                    if (array != null) {
                        sCache.put(hash, array);
                        touchLruAsync(hash);
                        releasePending(hash);
                        return;
                    }
                }
                // Unusable local entry: drop it and fall back to downloading below.
                kv.remove(hash);
                sCache.remove(hash);
            }
            // The pending flag stays set across the download and is released only by the callback
            // (success finally, onError) or by the catch around enqueueing.
            downloadTrafMix(url, hash);
        } catch (Throwable e) {
            releasePending(hash);
        }
    }

    private void downloadTrafMix(String url, final String hash) {
        try {
            @Metadata(value = {0, 1, 575, 683})
            class DownloadCallback implements ResultListener, Function<Object, Object> {
                public Object ats_proxy_ref;

                @Override
                public void onSuccess(HttpResponse response) {
                    try {
                        if (response == null || !response.isSuccessful()) {
                            return;
                        }
                        String data = response.getMessage();
                        if (TextUtils.isEmpty(data) || !isValidMixPayload(data)) {
                            return;
                        }
                        JSONObject decoded = decodeTrafMix(data, true);
                        if (decoded == null) {
                            return;
                        }
                        // Report the decoded mix, hold its array in memory and keep the raw
                        // payload in the local store.
                        TrafMixReporter.report(decoded);
                        JSONArray array = decoded.optJSONArray("traf_mix");
                        // Not null here, because decodeTrafMix returns null unless traf_mix is an
                        // array.
                        sCache.put(hash, array);
                        KvStore kv = openStore();
                        if (kv != null) {
                            // The LRU order is updated before the payload is stored. The new hash
                            // is appended last, so this call can evict up to the cap of 6 only
                            // older hashes, never the one being added.
                            touchLru(kv, hash);
                            // The raw, still-encrypted payload is stored rather than the decoded
                            // one, so every read from the store decrypts it again through
                            // parseTrafMixArray.
                            kv.putString(hash, data);
                        }
                    } catch (Throwable e) {
                        // Any failure degrades to 'not applied'.
                    } finally {
                        releasePending(hash);
                    }
                }

                @Override
                public void onError(int error, String errorMsg, Throwable t) {
                    releasePending(hash);
                }

                /** Keeps the proxy reference handed over in a SparseArray tagged -6. */
                @Override
                public Object apply(Object o) {
                    if (o instanceof SparseArray) {
                        SparseArray<?> array = (SparseArray<?>) o;
                        // Index 0 carries the -6 tag, and index 1 carries the reference kept.
                        if (array.get(0) instanceof Integer && ((Integer) array.get(0)).intValue() == -6) {
                            ats_proxy_ref = array.get(1);
                        }
                    }
                    return null;
                }
            }
            DownloadFactory.create(url).enqueue(new DownloadCallback());
        } catch (Throwable e) {
            releasePending(hash);
        }
    }

    /**
     * Picks the tab matching top_page_name + t_name from the ad's traffic mix and writes its
     * fields onto the ad. {@code trfMixJson} receives the apply status code and the per-field
     * results. Never throws.
     */
    public void applyTrafMix(AdData trfAd, JSONObject trfMixJson) {
        // Status codes written to trf_mix_apply_status: 0 applied, 1 missing input or blank page
        // name, 2 no mix info, 3 no url or hash, 4 store unavailable, 5 nothing stored, 10 stored
        // entry unusable, 9 instead of 5 or 10 while a prefetch is still running, 6 no tab
        // matched, 8 failure while writing fields.
        if (trfMixJson == null || trfAd == null) {
            recordApplyStatus(trfMixJson, 1);
            return;
        }
        // A missing key yields " ", which isBlank treats as blank. A missing page name therefore
        // ends with status 1, and a missing tab name makes the match run in blank-tab mode.
        String pageName = trfMixJson.optString("top_page_name", " ");
        String tabName = trfMixJson.optString("t_name", " ");
        if (isBlank(pageName)) {
            recordApplyStatus(trfMixJson, 1);
            return;
        }
        JSONObject ext = trfAd.getTrfMixInfo();
        if (ext == null) {
            recordApplyStatus(trfMixJson, 2);
            return;
        }
        String url = ext.optString("trf_mix_url");
        if (TextUtils.isEmpty(url)) {
            recordApplyStatus(trfMixJson, 3);
            return;
        }
        String hash = HashUtil.hash(url);
        if (TextUtils.isEmpty(hash)) {
            recordApplyStatus(trfMixJson, 3);
            return;
        }
        JSONArray array = sCache.get(hash);
        if (array != null) {
            touchLruAsync(hash);
        } else {
            KvEditor kv = openStore();
            if (kv == null) {
                recordApplyStatus(trfMixJson, 4);
                return;
            }
            String local = kv.getString(hash, "");
            if (TextUtils.isEmpty(local)) {
                // 9 lets the caller tell "still downloading" apart from "never stored" (5).
                recordApplyStatus(trfMixJson, isPending(hash) ? 9 : 5);
                return;
            }
            if (!isValidMixPayload(local)) {
                kv.remove(hash);
                sCache.remove(hash);
                recordApplyStatus(trfMixJson, isPending(hash) ? 9 : 10);
                return;
            }
            array = parseTrafMixArray(local);
            if (array == null) {
                kv.remove(hash);
                sCache.remove(hash);
                recordApplyStatus(trfMixJson, isPending(hash) ? 9 : 10);
                return;
            }
            // Cached in memory so later applies for this hash skip reading and decrypting the
            // store.
            sCache.put(hash, array);
            touchLruAsync(hash);
        }
        JSONObject entry = matchTabEntry(array, pageName, tabName);
        if (entry == null) {
            recordApplyStatus(trfMixJson, 6);
            return;
        }
        JSONObject extras = AdExtras.get(trfAd);
        JSONObject fieldResult = new JSONObject();
        try {
            // Without extras, each delivered attract_* field is reported with status 40 instead of
            // being written.
            if (extras != null) {
                // Overwrite the ad's value with the server-delivered object.
                copyRewardField(extras, entry, "attract_to_use", fieldResult);
                copyRewardField(extras, entry, "attract_to_download", fieldResult);
                copyRewardField(extras, entry, "attract_to_install", fieldResult);
            } else {
                recordCreativeMissing(entry, "attract_to_use", fieldResult);
                recordCreativeMissing(entry, "attract_to_download", fieldResult);
                recordCreativeMissing(entry, "attract_to_install", fieldResult);
            }
            // The whole block shares one catch. A throw here reports status 8, but fields already
            // written onto the ad stay written.
            applyMiniGamePlayTime(trfAd, extras, entry, fieldResult);
            applyFullPlayTime(trfAd, entry, fieldResult);
            applyRewardDuration(trfAd, entry, fieldResult);
            applyRewardTime(trfAd, entry, fieldResult);
            // Stash the per-field results next to the status code.
            recordFieldResult(trfMixJson, fieldResult);
            recordApplyStatus(trfMixJson, 0);
        } catch (Throwable e) {
            recordApplyStatus(trfMixJson, 8);
        }
    }

    /** True while {@code url}'s mix is still being prefetched. */
    private static boolean isPending(String url) {
        // Takes the url hash, the same key used by sPending.
        synchronized (sPending) {
            return sPending.contains(url);
        }
    }

    /**
     * Returns the {@code traf_mix} array of a served mix. The local store holds the raw
     * (still encrypted) payload, so this decrypts it on the spot.
     */
    private static JSONArray parseTrafMixArray(String data) {
        JSONObject decoded = decodeTrafMix(data, false);
        return decoded == null ? null : decoded.optJSONArray("traf_mix");
    }

    /**
     * Parses a served payload, decrypting it when its cypher is 4. Returns null unless the
     * result carries a {@code traf_mix} array.
     */
    private static JSONObject decodeTrafMix(String data, boolean sentry) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(data);
            // Only cypher 4 goes through the decryptor, other payloads are read as plain JSON.
            if (obj.optInt("cypher", -1) == 4) {
                obj = JsonDecryptor.decrypt(obj, sentry, false);
            }
            if (obj == null || obj.optJSONArray("traf_mix") == null) {
                return null;
            }
            return obj;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Copies one server-delivered field onto the ad's extras json, overwriting its value, and
     * records the change into the field result.
     */
    private static void copyRewardField(JSONObject extras, JSONObject entry, String key, JSONObject fieldResult) {
        // An absent key records nothing at all, not even a status.
        if (!entry.has(key)) {
            return;
        }
        JSONObject target = entry.optJSONObject(key);
        // A present but non-object value, such as a string or number, is reported as 41 and leaves
        // extras untouched.
        if (target == null) {
            recordStatus(fieldResult, key, 41, entry.opt(key), "下发值不是JSONObject");
            return;
        }
        try {
            Object before = extras.opt(key);
            extras.put(key, target);
            Object after = extras.opt(key);
            // Identity check: the record is made only when the extras now hold exactly the
            // delivered object.
            if (after != target) {
                return;
            }
            // JSONObject does not override equals, so replacing with a different object instance
            // always counts as a change.
            recordChange(fieldResult, key, before, after);
        } catch (Throwable e) {
        }
    }

    /**
     * Writes reward_time_limited (delivered in seconds) as milliseconds:
     * <ul>
     *   <li>{@code reward_full_time_type} is not 0 -> not written</li>
     *   <li>exceeds the video length -> clamped to the video length</li>
     *   <li>otherwise -> written as-is</li>
     * </ul>
     */
    private static void applyRewardDuration(AdData ad, JSONObject entry, JSONObject fieldResult) {
        // A missing, non-numeric, zero or negative value defaults to -1 and returns without
        // recording anything.
        long limited = entry.optLong("reward_time_limited", -1);
        if (limited <= 0) {
            if (entry.has("reward_time_limited")) {
                entry.opt("reward_time_limited");
            }
            return;
        }
        // Only the video-length count type 0 takes this field, while reward_full_play_time
        // requires type 1 or 2.
        if (RewardConfig.getRewardFullTimeType(ad) != 0) {
            recordStatus(fieldResult, "reward_time_limited", 10, limited, "reward_full_time_type不是视频时长计时类型");
            return;
        }
        long before = RewardConfig.getRewardTimeLimited(ad);
        // Delivered in seconds, stored in milliseconds. For example, 30 becomes 30000. With a 15.5
        // s video (15500 ms), it is clamped to 15500 and the unclamped 30000 is recorded as the
        // target.
        long millis = limited * 1000L;
        long videoMillis = (long) (AdDuration.getVideoDuration(ad) * 1000.0);
        // An unknown or zero video length gives videoMillis 0, which disables the clamp.
        boolean exceeds = videoMillis > 0 && millis > videoMillis;
        long fixed = exceeds ? videoMillis : millis;
        RewardConfig.setRewardTimeLimited(ad, fixed);
        long after = RewardConfig.getRewardTimeLimited(ad);
        // Recorded only when the setter's value reads back unchanged.
        if (after != fixed) {
            return;
        }
        if (exceeds) {
            // The non-empty reason forces a record even when before equals after.
            recordChangeDetail(fieldResult, "reward_time_limited", before, after, millis, "下发值超过视频时长，已限制为视频时长");
        } else {
            recordChange(fieldResult, "reward_time_limited", before, after);
        }
    }

    /**
     * The reward full-play value is valid when it falls inside an inclusive [10, 60]
     * second window; only then is it written, otherwise no write happens.
     */
    private static void applyFullPlayTime(AdData ad, JSONObject entry, JSONObject fieldResult) {
        if (!entry.has("reward_full_play_time")) {
            return;
        }
        int fullPlay = entry.optInt("reward_full_play_time", -1);
        // Inclusive bounds: 10 and 60 pass, 9 and 61 fail. A missing or non-numeric value becomes
        // -1 and gets status 41.
        if (fullPlay < 10 || fullPlay > 60) {
            recordStatus(fieldResult, "reward_full_play_time", 41, entry.opt("reward_full_play_time"), "下发值越界，必须在[10,60]秒范围内");
            return;
        }
        int countType = RewardConfig.getRewardFullTimeType(ad);
        if (countType != 1 && countType != 2) {
            recordStatus(fieldResult, "reward_full_play_time", 10, fullPlay, "reward_full_time_type不符合客户端倒计时生效条件");
            return;
        }
        int before = RewardConfig.getRewardFullPlayTime(ad);
        RewardConfig.setRewardFullPlayTime(ad, fullPlay);
        int after = RewardConfig.getRewardFullPlayTime(ad);
        if (after != fullPlay) {
            return;
        }
        recordChange(fieldResult, "reward_full_play_time", before, after);
    }

    /**
     * Writes reward_time into ext.origin_response.ext.dylite_info.render_config, stores the
     * updated ext back on the ad and pushes the render config into its extra data.
     */
    private static void applyRewardTime(AdData ad, JSONObject entry, JSONObject fieldResult) {
        if (ad == null || entry == null) {
            return;
        }
        // A missing, non-numeric, zero or negative value returns silently.
        int rewardTime = entry.optInt("reward_time", -1);
        if (rewardTime <= 0) {
            if (entry.has("reward_time")) {
                entry.opt("reward_time");
            }
            return;
        }
        int browseType = AdPageHelper.getRewardBrowseType(ad);
        // Only browse type 3 accepts reward_time, anything else gets status 30.
        if (browseType != 3) {
            recordStatus(fieldResult, "reward_time", 30, rewardTime, "reward_browse_type不是激励聚合页类型");
            return;
        }
        JSONObject ext = ad.getExt();
        if (ext == null) {
            recordStatus(fieldResult, "reward_time", 31, rewardTime, "ext数据为空");
            return;
        }
        JSONObject originResponse = ext.optJSONObject("origin_response");
        if (originResponse == null) {
            recordStatus(fieldResult, "reward_time", 31, rewardTime, "origin_response为空");
            return;
        }
        String extStr = originResponse.optString("ext");
        if (TextUtils.isEmpty(extStr)) {
            recordStatus(fieldResult, "reward_time", 31, rewardTime, "origin_response.ext为空");
            return;
        }
        try {
            JSONObject extObj = new JSONObject(extStr);
            JSONObject dyliteInfo = extObj.optJSONObject("dylite_info");
            if (dyliteInfo == null) {
                recordStatus(fieldResult, "reward_time", 31, rewardTime, "origin_response.ext.dylite_info为空");
                return;
            }
            JSONObject renderConfig = dyliteInfo.optJSONObject("render_config");
            if (renderConfig == null) {
                recordStatus(fieldResult, "reward_time", 32, rewardTime, "origin_response.ext.dylite_info.render_config为空");
                return;
            }
            Object before = renderConfig.opt("reward_time");
            renderConfig.put("reward_time", rewardTime);
            // origin_response.ext is a JSON string nested inside JSON, so extObj is a separate
            // parsed copy. Without re-serializing it here and then pushing ext back through
            // setExt, the render_config edit would not reach the ad.
            originResponse.put("ext", extObj.toString());
            ad.setExt(ext.toString());
            ExtraData extraData = ad.getExtraData();
            if (extraData == null) {
                extraData = new ExtraData();
                ad.setExtraData(extraData);
            }
            extraData.putRenderConfig(renderConfig);
            // Only count it as applied when the value actually landed.
            Object after = renderConfig.opt("reward_time");
            // put(int) stores a boxed Integer, so a successful write reads back as a Number equal
            // to rewardTime.
            if (after instanceof Number && ((Number) after).intValue() == rewardTime) {
                recordChange(fieldResult, "reward_time", before, after);
            }
        } catch (Throwable e) {
            // Keep the ad delivered unchanged.
        }
    }

    /**
     * Writes the playable play-duration to {@code mini_game_conf.minigame_playble_h5_playtime}
     * of the ad's extras when the template_sign is 4.
     */
    private static void applyMiniGamePlayTime(AdData ad, JSONObject adExt, JSONObject entry, JSONObject fieldResult) {
        if (ad == null || entry == null) {
            return;
        }
        int h5PlayTime = entry.optInt("minigame_playble_h5_playtime", -1);
        if (h5PlayTime <= 0) {
            if (entry.has("minigame_playble_h5_playtime")) {
                entry.opt("minigame_playble_h5_playtime");
            }
            return;
        }
        // Only template_sign 4 takes this field, anything else gets status 20.
        if (RewardConfig.getTemplateSign(ad) != 4) {
            recordStatus(fieldResult, "minigame_playble_h5_playtime", 20, h5PlayTime, "template_sign不是AI试玩广告类型");
            return;
        }
        // Unlike the attract_* fields, missing extras here leave no field result.
        if (adExt == null) {
            return;
        }
        try {
            JSONObject miniGameConf = adExt.optJSONObject("mini_game_conf");
            Object before = null;
            // A freshly created mini_game_conf leaves before null, so the write is always recorded
            // as a change.
            if (miniGameConf == null) {
                miniGameConf = new JSONObject();
                adExt.put("mini_game_conf", miniGameConf);
            } else {
                before = miniGameConf.opt("minigame_playble_h5_playtime");
            }
            miniGameConf.put("minigame_playble_h5_playtime", h5PlayTime);
            Object after = miniGameConf.opt("minigame_playble_h5_playtime");
            // Only count it as applied when the value actually landed at the path.
            if (after instanceof Number && ((Number) after).intValue() == h5PlayTime) {
                recordChange(fieldResult, "minigame_playble_h5_playtime", before, after);
            }
        } catch (Throwable e) {
            // Keep the ad delivered unchanged.
        }
    }

    /** Stores the apply status code on the given json. */
    private static void recordApplyStatus(JSONObject trfMixJson, int status) {
        if (trfMixJson == null) {
            return;
        }
        try {
            trfMixJson.put("trf_mix_apply_status", status);
        } catch (Throwable ignored) {
        }
    }

    /** Stores the non-empty per-field results on the given json. */
    private static void recordFieldResult(JSONObject trfMixJson, JSONObject fieldResult) {
        // An empty result is not attached, so trf_mix_field_result appears only when at least one
        // field was recorded.
        if (trfMixJson == null || fieldResult == null || fieldResult.length() == 0) {
            return;
        }
        try {
            trfMixJson.put("trf_mix_field_result", fieldResult);
        } catch (Throwable ignored) {
        }
    }

    /** Records that a field overwrite actually landed on the target structure. */
    private static void recordChange(JSONObject fieldResult, String field, Object before, Object after) {
        recordChangeDetail(fieldResult, field, before, after, null, null);
    }

    /**
     * Records an applied field together with an optional target value and reason. Recorded
     * only when the value actually changed or a reason is given; first write per field wins.
     */
    private static void recordChangeDetail(JSONObject fieldResult, String field, Object before, Object after, Object target, String reason) {
        if (field == null || after == null) {
            return;
        }
        // A null before always counts as changed. Otherwise equal before and after values are
        // skipped unless a reason is given.
        boolean changed = before == null || !before.equals(after);
        if (!changed && TextUtils.isEmpty(reason)) {
            return;
        }
        // First write per field wins, checked only after the change test.
        if (fieldResult == null || fieldResult.has(field)) {
            return;
        }
        try {
            JSONObject change = new JSONObject();
            change.put("status", 1);
            change.put("before", before == null ? JSONObject.NULL : before);
            change.put("after", after);
            if (target != null) {
                change.put("target", target);
            }
            if (!TextUtils.isEmpty(reason)) {
                change.put("reason", reason);
            }
            fieldResult.put(field, change);
        } catch (Throwable ignored) {
        }
    }

    /** Records a field's non-applied status code (no overwrite happened). First wins. */
    private static void recordStatus(JSONObject fieldResult, String field, int status, Object value, String reason) {
        if (fieldResult == null || field == null || fieldResult.has(field)) {
            return;
        }
        try {
            JSONObject change = new JSONObject();
            change.put("status", status);
            fieldResult.put(field, change);
        } catch (Throwable ignored) {
        }
    }

    /** Records status 40 for a delivered field when the ad has no extras to write it to. */
    private static void recordCreativeMissing(JSONObject entry, String field, JSONObject fieldResult) {
        if (entry != null && entry.has(field)) {
            recordStatus(fieldResult, field, 40, entry.opt(field), "dynamic_creative数据为空");
        }
    }

    /**
     * Picks the tab entry whose p_name equals {@code pageName}, ranking candidates by their
     * tab_match_type and by how their t_name relates to {@code tabName}. The highest rank
     * wins, the first one on a tie. Returns null when nothing matches.
     */
    private static JSONObject matchTabEntry(JSONArray array, String pageName, String tabName) {
        if (array == null) {
            return null;
        }
        if (isBlank(pageName)) {
            return null;
        }
        boolean tEmpty = isBlank(tabName);
        try {
            int total = array.length();
            JSONObject candidate = null;
            int candidateRank = -1;
            for (int i = 0; i < total; i++) {
                JSONObject tab = array.optJSONObject(i);
                if (tab == null) {
                    continue;
                }

                String pName = tab.optString("p_name");
                // A JSON null t_name counts as an empty tab name.
                String tName = tab.isNull("t_name") ? "" : tab.optString("t_name");
                if (!TextUtils.equals(pName, pageName)) {
                    continue;
                }
                int matchType = getTabMatchType(tab);
                // Match types outside 0..2 are never candidates.
                if (matchType < 0 || matchType > 2) {
                    continue;
                }
                boolean tabEmpty = isBlank(tName);
                // A substring test, not equality: a t_name of "sports_live" contains a requested
                // "sports".
                boolean containsTab = !tEmpty && !tabEmpty && tName.contains(tabName);
                int resolved;
                // Ranking, with a blank requested tab: type 1 ranks 4, and type 0 with a blank
                // t_name ranks 1. With a non-blank tab: type 2 ranks 3 on a blank t_name and 4
                // when it contains the tab; type 0 ranks 1 on a blank t_name and 2 when it
                // contains the tab. Type 1 never matches a non-blank tab, and type 2 never matches
                // a blank one.
                if (tEmpty) {
                    if (matchType == 1) {
                        resolved = 4;
                    } else if (matchType == 0 && tabEmpty) {
                        resolved = 1;
                    } else {
                        resolved = -1;
                    }
                } else if (matchType == 2) {
                    if (tabEmpty) {
                        resolved = 3;
                    } else if (containsTab) {
                        resolved = 4;
                    } else {
                        resolved = -1;
                    }
                } else if (matchType == 0) {
                    if (tabEmpty) {
                        resolved = 1;
                    } else if (containsTab) {
                        resolved = 2;
                    } else {
                        resolved = -1;
                    }
                } else {
                    resolved = -1;
                }

                if (resolved == -1) {
                    continue;
                }
                // Strict comparison, so among equal ranks the earliest entry in the array is kept.
                if (resolved > candidateRank) {
                    candidate = tab;
                    candidateRank = resolved;
                }
            }
            if (candidate == null) {
                return null;
            }
            return candidate;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Reads {@code tab_match_type}; a missing or null field counts as 0. */
    private static int getTabMatchType(JSONObject tab) {
        // A missing or null field counts as 0. A non-numeric value becomes MIN_VALUE and is then
        // dropped by the 0..2 range check in matchTabEntry.
        if (!tab.has("tab_match_type") || tab.isNull("tab_match_type")) {
            return 0;
        }
        return tab.optInt("tab_match_type", Integer.MIN_VALUE);
    }

    // Whitespace-only counts as blank, so the " " defaults above are blank.
    private static boolean isBlank(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static KvStore openStore() {
        return StoreFactory.open(AppContext.getContext(), KV_NAME);
    }

    /** True for a payload with cypher 4 and a non-empty message. */
    private static boolean isValidMixPayload(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            JSONObject obj = new JSONObject(data);
            return obj.optInt("cypher", -1) == 4
                    && !TextUtils.isEmpty(obj.optString("message"));
        } catch (Throwable e) {
            return false;
        }
    }

    /** Marks the url as fresh in the LRU order, evicting the stalest files past the cap. */
    private static void touchLru(KvStore kv, String url) {
        if (kv == null || TextUtils.isEmpty(url)) {
            return;
        }
        synchronized (sLruLock) {
            List<String> order = readLruOrder(kv);
            order.remove(url);
            order.add(url);
            // With 6 kept, touching a 7th distinct hash evicts the one at the head, the least
            // recently touched.
            while (order.size() > MAX_CACHE_COUNT) {
                String oldest = order.remove(0);
                try {
                    kv.remove(oldest);
                    // An evicted file is dropped from memory too, so a later apply has to refetch
                    // it.
                    sCache.remove(oldest);
                } catch (Throwable ignored) {
                }
            }
            writeLruOrder(kv, order);
        }
    }

    private static void touchLruAsync(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        BackgroundExecutor.execute(new NamedTask("trf_mix_lru_touch") {
            @Override
            public void run() {
                KvStore kv = openStore();
                if (kv == null) {
                    return;
                }
                // Only stored files are put in order; a removed file is never resurrected.
                if (TextUtils.isEmpty(kv.getString(url, ""))) {
                    return;
                }
                synchronized (sLruLock) {
                    List<String> order = readLruOrder(kv);
                    // Skips the store write when the hash is already the most recent.
                    if (!order.isEmpty() && url.equals(order.get(order.size() - 1))) {
                        // Already the most recent: nothing to rewrite.
                        return;
                    }
                    order.remove(url);
                    order.add(url);
                    writeLruOrder(kv, order);
                }
            }
        });
    }

    // Stored as a comma-joined list, so keys must not contain commas. Empty pieces are skipped.
    private static List<String> readLruOrder(KvStore kv) {
        try {
            String raw = kv.getString(LRU_ORDER_KEY, "");
            if (TextUtils.isEmpty(raw)) {
                return new ArrayList<>();
            }
            String[] parts = raw.split(",");
            List<String> order = new ArrayList<>(Math.max(parts.length, MAX_CACHE_COUNT));
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    order.add(part);
                }
            }
            return order;
        } catch (Throwable e) {
            return new ArrayList<>();
        }
    }

    private static void writeLruOrder(KvStore kv, List<String> order) {
        try {
            if (order == null || order.isEmpty()) {
                // An empty order removes the control key instead of storing an empty string.
                kv.remove(LRU_ORDER_KEY);
                return;
            }
            // Presizing only, 34 characters per entry, with no limit implied.
            StringBuilder sb = new StringBuilder(order.size() * 34);
            for (int i = 0; i < order.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(order.get(i));
            }
            kv.putString(LRU_ORDER_KEY, sb.toString());
        } catch (Throwable ignored) {
        }
    }

    /** Releases the prefetch flag for a url so a later ad can prefetch again. */
    private static void releasePending(String url) {
        synchronized (sPending) {
            sPending.remove(url);
        }
    }
}
