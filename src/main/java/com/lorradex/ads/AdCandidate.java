/*
 * Holds one pending fill request together with its callback, and makes sure the callback receives
 * at most one result. deliverSuccess and deliverError race on the consumed flag. Whichever call
 * wins the compare-and-set invokes the callback, clears the reference and returns true; the other
 * call returns false. The group id, config and request time are volatile and are set after
 * construction, while the request info, trace, event, settings and ids stay fixed.
 */
package com.lorradex.ads;

import com.lorradex.request.AdRequestInfo;
import com.lorradex.annotation.Metadata;
import com.lorradex.ad.Event;
import com.lorradex.ad.AdEvent;
import com.lorradex.ad.AdTrace;
import com.lorradex.request.RequestListener;
import com.lorradex.settings.AdSettings;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告单元内部候选：一次上层请求 = 一个候选。
 *
 * <p>回调只会被触发一次，触发后候选即被消费。
 */
@Metadata({0, 1, 858, 57})
public final class AdCandidate {
    public volatile AdRecord config;
    public volatile String groupId;
    public volatile long requestTime;
    // Flips from false to true once, in whichever deliver method wins, and never goes back, so a
    // candidate cannot be delivered twice.
    public final AtomicBoolean consumed = new AtomicBoolean(false);
    public final AdRequestInfo requestInfo;
    public final AdTrace trace;
    public final Event event;
    public volatile RequestListener.FillCallback callback;
    public final String adUnitId;
    public final int slotType;
    public final AdSettings settings;
    public final String feature;

    public boolean deliverSuccess(AdEvent response) {
        // Reads the volatile field once, so the null check and the call use the same reference.
        // With no callback the method returns false and leaves consumed untouched.
        RequestListener.FillCallback callback = this.callback;
        if (callback != null && consumed.compareAndSet(false, true)) {
            try {
                callback.onAdLoaded(response, trace);
            } catch (Throwable e) {
                // 忽略回调异常
            }
            // Cleared only after the callback returns or throws, because callback exceptions are
            // swallowed. A true result means the callback was invoked, not that it completed
            // normally.
            this.callback = null;
            return true;
        }
        return false;
    }

    public boolean deliverError(int code, String message) {
        RequestListener.FillCallback callback = this.callback;
        if (callback != null && consumed.compareAndSet(false, true)) {
            Event event = this.event;
            // The error code is written to the event before the callback runs, so a callback that
            // reads the event already sees it.
            if (event != null) {
                event.setErrorCode(code);
            }
            try {
                callback.onError(code, message, this.trace);
            } catch (Throwable e) {
                // 忽略回调异常
            }
            this.callback = null;
            return true;
        }
        return false;
    }

    public boolean isConsumed() {
        return consumed.get();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setConfig(AdRecord config) {
        this.config = config;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public AdCandidate(AdRequestInfo requestInfo, AdTrace trace, Event event, RequestListener.FillCallback callback,
            String adUnitId, int slotType, AdSettings settings, String feature) {
        this.requestInfo = requestInfo;
        this.trace = trace;
        this.event = event;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.slotType = slotType;
        this.settings = settings;
        // A null feature is stored as an empty string, so getFeature never returns null.
        this.feature = feature == null ? "" : feature;
    }

    public RequestListener.FillCallback getCallback() {
        return callback;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdTrace getTrace() {
        return trace;
    }

    public AdRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public Event getEvent() {
        return event;
    }

    public String getFeature() {
        return feature;
    }

    public int getSlotType() {
        return slotType;
    }

    public AdSettings getSettings() {
        return settings;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public AdRecord getConfig() {
        return config;
    }

    public String getGroupId() {
        return groupId;
    }
}
