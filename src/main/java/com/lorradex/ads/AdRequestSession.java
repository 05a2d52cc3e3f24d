/*
 * Collects the candidates that will share one group request, within a weight budget taken from
 * MergeConfig. addCreative and removeCreative keep the candidate list and usedWeight in step under
 * the object lock, and stamp or clear each candidate's group id, config record and request time.
 * Two atomic flags coordinate the request separately: claimed, toggled by tryClaim and resetClaim,
 * and reported, set once by markReported and also read by isActive.
 */
package com.lorradex.ads;

import android.os.SystemClock;

import com.lorradex.meta.BuildInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

@BuildInfo(version = {0, 1, 858, 45})
public final class AdRequestSession {
    public volatile String statusMessage;
    public final String id = UUID.randomUUID().toString();
    // Insertion order matters: the first entry is the leader whose code id getToken returns.
    public final ArrayList<AdCandidate> creatives = new ArrayList<>();
    public final AtomicBoolean claimed = new AtomicBoolean(false);
    public final AtomicBoolean reported = new AtomicBoolean(false);
    public final AdRecord record;
    public final int minCount;
    public final int maxWeight;
    public final int sortMode;
    public final int groupSize;
    public volatile int recordType;
    // Kept equal to the summed weights of the list by addCreative and removeCreative.
    public int usedWeight;

    public synchronized boolean addCreative(AdCandidate creative) {
        if (creative == null) {
            return false;
        }
        // Duplicates are rejected, so a candidate's weight is never counted twice.
        if (creatives.contains(creative)) {
            return false;
        }
        if (!canAccept(creative)) {
            return false;
        }
        // Weight comes from the request's ad count, at least 1; without request info it is 0 here.
        int weight = weightOf(creative);
        creative.setGroupId(id);
        creative.setConfig(record);
        creative.setRequestTime(SystemClock.elapsedRealtime());
        creatives.add(creative);
        usedWeight += weight;
        return true;
    }

    public void resetClaim() {
        claimed.set(false);
    }

    // maxWeight <= 0 表示不限制总权重
    public synchronized boolean canAccept(AdCandidate creative) {
        if (creative == null) {
            return false;
        }
        // For example, with maxWeight 5 and usedWeight 3, a candidate with ad count 3 gives 6 > 5
        // and is refused, while ad count 2 fits exactly.
        return maxWeight <= 0 || usedWeight + weightOf(creative) <= maxWeight;
    }

    public synchronized boolean removeCreative(AdCandidate creative) {
        // Only a candidate that was actually removed has its weight subtracted and its group id,
        // config and request time cleared.
        boolean removed = creatives.remove(creative);
        if (removed) {
            usedWeight -= weightOf(creative);
            creative.setGroupId(null);
            creative.setConfig(null);
            creative.setRequestTime(0L);
        }
        return removed;
    }

    private static int weightOf(AdCandidate creative) {
        if (creative != null && creative.getRequestInfo() != null) {
            return Math.max(creative.getRequestInfo().getAdCount(), 1);
        }
        return 0;
    }

    public boolean tryClaim() {
        // Succeeds for one caller only, until resetClaim clears the flag.
        return claimed.compareAndSet(false, true);
    }

    public synchronized int getUsedWeight() {
        return usedWeight;
    }

    public synchronized List<AdCandidate> getCreatives() {
        // Returns a snapshot copy so callers can iterate without holding the lock.
        return new ArrayList<>(creatives);
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public AdRequestSession(AdRecord record, MergeConfig config) {
        this.record = record;
        // A null config yields minCount 0, maxWeight 0 (no weight limit), sort mode 0 and group
        // size 1.
        minCount = config == null ? 0 : config.getMode();
        maxWeight = config == null ? 0 : config.getMaxAdCount();
        sortMode = config == null ? 0 : config.getSort();
        groupSize = config == null ? 1 : config.getStrict();
        recordType = record == null ? 0 : record.getType();
        usedWeight = 0;
    }

    public String getId() {
        return id;
    }

    public int getSortMode() {
        return sortMode;
    }

    public boolean markReported() {
        // True only for the first call; isActive reads the same flag.
        return reported.compareAndSet(false, true);
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isReported() {
        return reported.get();
    }

    public int getGroupSize() {
        return groupSize;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxWeight() {
        return maxWeight;
    }

    public int getRecordType() {
        return recordType;
    }

    // The group request takes over the queue slot of the leader's request, which is keyed by the
    // leader's rit (get_ads_rit).
    public synchronized String getToken() {
        AdCandidate leader = creatives.isEmpty() ? null : creatives.get(0);
        return leader == null || leader.getRequestInfo() == null ? id : leader.getRequestInfo().getCodeId();
    }

    // Active once a group request was sent for it; a lone leader's own result is then dropped.
    public boolean isActive() {
        return reported.get();
    }
}
