/*
 * Turns a finished Span into one "ad_trace" event for EventReporter. The caller opens a Span with
 * its stage, URL, byte count, start time and request, may set the result count, then passes it
 * with an error code to report. A null span sends nothing.
 */
package com.lorradex.trace;

import com.lorradex.report.EventReporter;
import com.lorradex.request.AdRequestInfo;

import org.json.JSONObject;

/**
 * Reports one traced request stage (a span) as an "ad_trace" event when it finishes.
 */
public final class Tracer {
    private Tracer() {
    }

    public static void report(Span span, int error) {
        if (span == null) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("stage", span.stage);
            event.put("url", span.url == null ? "" : span.url);
            event.put("bytes", span.bytes);
            event.put("result_count", span.resultCount);
            event.put("error_code", error);
            // Duration runs from the span's start to now and is clamped at 0, so a start time
            // later than the clock reports 0 rather than a negative value.
            event.put("duration", Math.max(System.currentTimeMillis() - span.startTime, 0L));
            // A missing request or code id is sent as an empty string.
            event.put("rit", span.request == null || span.request.getCodeId() == null ? "" : span.request.getCodeId());
            EventReporter.getInstance().report("ad_trace", event);
        } catch (Exception e) {
            // a failed report never fails the traced request
        }
    }

    /** One open stage of a request. */
    public static final class Span {
        public final int stage;
        public final String url;
        public final int bytes;
        public final long startTime;
        public final AdRequestInfo request;
        public int resultCount;

        public Span(int stage, String url, int bytes, long startTime, AdRequestInfo request) {
            this.stage = stage;
            this.url = url;
            this.bytes = bytes;
            this.startTime = startTime;
            this.request = request;
        }

        public void setResultCount(int resultCount) {
            this.resultCount = resultCount;
        }
    }
}
