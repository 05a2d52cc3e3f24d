/*
 * Immutable record of one timed call: its identity, its duration, whether it succeeded, and the
 * status code and extra value read from a response, with -1 standing in when there is no response.
 */
package com.lorradex.trace;

import com.lorradex.service.Response;

@com.lorradex.annotation.Metadata(value = {0, 1, 162, 58})
public final class TimingRecord {
    public final String category;
    public final boolean success;
    public final String kind;
    public final String label;
    public final String name;
    public final int extra;
    public final long durationMillis;
    public final int statusCode;

    public TimingRecord(String name, String kind, String category, String label, long durationMillis, boolean success,
                        int statusCode, int extra) {
        this.name = name;
        this.kind = kind;
        this.category = category;
        this.label = label;
        this.durationMillis = durationMillis;
        this.success = success;
        this.statusCode = statusCode;
        this.extra = extra;
    }

    // The duration is endTime minus startTime; for example, start 1000 and end 1250 give 250. The
    // success flag is taken as given, not derived from the response. A null response sets both
    // statusCode and extra to -1.
    public static TimingRecord create(String name, String kind, String category, String label, long startTime,
                                      boolean success, Response response, long endTime) {
        return new TimingRecord(name, kind, category, label, endTime - startTime, success,
                response == null ? -1 : response.getStatusCode(), response == null ? -1 : response.getExtra());
    }
}
