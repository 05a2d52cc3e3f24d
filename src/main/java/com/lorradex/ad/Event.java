/*
 * Mutable record of one request's lifecycle, holding public timing fields, status, a response
 * payload, a result and a trace span. Each instance draws a fresh session id and creation time
 * when it is built. Stats go into a key-value store under prefixed keys. A span opened by
 * startTrace is reported and cleared by finishTrace, so the two calls are meant to be made in that
 * order. copy() clones only the request-identity and timing fields.
 */
package com.lorradex.ad;

import android.os.Bundle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.lorradex.annotation.Metadata;
import com.lorradex.request.AdRequestInfo;
import com.lorradex.storage.KeyValueStore;
import com.lorradex.trace.Tracer;
import com.lorradex.util.AdUrlUtils;

@Metadata(values = {0, 1, 163, 189})
public class Event {
    // Generated per instance, so copy() yields an event with a different session id unless
    // setSessionId is called afterwards.
    public String sessionId = AdUrlUtils.generateId();
    public int groupId = -1;
    public int index = -1;
    public JSONArray items = null;
    public int attempts = 1;
    public long startedAt = System.currentTimeMillis();
    public long sentAt;
    public long requestedAt;
    public long responseTime;
    public JSONObject payload = null;
    public int statusCode;
    public int errorCode = -1;
    public KeyValueStore cache = KeyValueStore.of("");
    public Bundle extras;
    public boolean cancelled;
    public boolean finished = false;
    public int priority;
    public String url;
    public int retryCount;
    public double weight = -1.0;
    public int mode = 0;
    public int state = 0;
    public boolean secure;
    // Volatile so a result set on one thread is visible to readers on another without extra
    // locking.
    public volatile Result result;
    public long createdAt = System.currentTimeMillis();
    public String tag;
    public String method;
    public Tracer.Span trace;

    public void setResult(Result result) { this.result = result; }

    public void setSessionId(String _sessionId) { this.sessionId = _sessionId; }

    public void setSecure(boolean _secure) { this.secure = _secure; }

    public void setErrorCode(int _errorCode) { this.errorCode = _errorCode; }

    // Removes the same prefixed key that recordStat writes; nothing happens when success is false,
    // the cache is null or the key is null.
    public void removeStat(String key, boolean success) {
        if (success && cache != null && key != null) cache.remove("cst_".concat(key));
    }

    // Stores the value under the key with the "cst_" prefix, for example key "load" becomes
    // "cst_load"; a false success flag skips the write.
    public void recordStat(String key, long value, boolean success) {
        if (success && cache != null && key != null) cache.putLong("cst_".concat(key), value);
    }

    // Replaces any span already held without reporting it, so only the latest started span reaches
    // finishTrace.
    public void startTrace(int stage, String url, int bytes, AdRequestInfo request){
        trace = new Tracer.Span(stage, url, bytes, System.currentTimeMillis(), request);
    }

    // A list result counts its elements, any other non-null result counts as one.
    public void finishTrace(Object out, int error) {
        // Any exception from size() is swallowed and the count stays at 1 for a non-null result.
        int count = out != null ? 1 : 0;
        try {
            if (out instanceof List) count = ((List) out).size();
        } catch (Exception exec) {}
        // Clearing the span after reporting makes a second finishTrace call a no-op instead of a
        // duplicate report.
        if (trace != null) {
            trace.setResultCount(count);
            Tracer.report(trace, error);
            trace = null;
        }
    }

    // The new event shares the same items array object, not a copy of it. Its sessionId, createdAt
    // and cache are freshly built, and payload, statusCode, result, trace and the other fields not
    // listed here keep their defaults.
    public Event copy(){
        Event mEvent = new Event();
        mEvent.groupId = groupId;
        mEvent.index = index;
        mEvent.items = items;
        mEvent.attempts = attempts;
        mEvent.startedAt = startedAt;
        mEvent.responseTime = responseTime;
        mEvent.requestedAt = requestedAt;
        mEvent.sentAt = sentAt;
        mEvent.errorCode = errorCode;
        mEvent.url = url;
        mEvent.secure = secure;
        mEvent.cancelled = cancelled;
        return mEvent;
    }

    public String getSessionId() { return this.sessionId; }

    public Result getResult() { return this.result; }

    @Metadata(values = {0, 1, 163, 1254})
    public static final class Result {
        public final String code;
        public final String message;

        public Result(String _code, String _message){
            this.code = _code;
            this.message = _message;
        }

        public String getCode(){
            return code;
        }

        public String getMessage(){
            return message;
        }
    }
}
