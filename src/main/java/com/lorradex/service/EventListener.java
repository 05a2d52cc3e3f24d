/*
 * Declares callbacks for counts, results, failures, error codes, exceptions and timing records.
 * Seven methods must be implemented, while onConfigUpdated, onStatusUpdated and onTaskProgress
 * default to doing nothing.
 */
package com.lorradex.service;

import com.lorradex.trace.CallResult;
import com.lorradex.trace.TimingRecord;

import org.json.JSONObject;

public interface EventListener {
    void onCountUpdate(String ruleKey, Object source, int count, int maxLimit);

    void onDetailedResult(Response response, Object cls, Object type, boolean success, JSONObject result, Throwable error);

    /**
     * AutoService.apply calls this with code 0, the failing argument's class name and value, and
     * the exception it caught.
     */
    void onErrorCode(int code, String msg, Throwable error);

    void onException(String tag, Throwable error);

    void onFailure(Response response, int code, String msg, Throwable error);

    void onRecord(String tag, Object source, int code, String category, String action, long delayMs);

    void onResult(Response response, int code, Object cls, Object type);

    default void onConfigUpdated(TimingRecord timing) {
    }

    default void onStatusUpdated(CallResult result) {
    }

    default void onTaskProgress(Response response, String action, int progress) {
    }
}
