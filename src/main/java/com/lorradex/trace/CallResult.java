/*
 * Records one call's name, kind, code, label, elapsed time and success flag. Every field is final
 * except category, which neither the constructor nor create sets, so it stays null until assigned
 * directly.
 */
package com.lorradex.trace;

@com.lorradex.annotation.Metadata(value = {0, 1, 162, 57})
public final class CallResult {
    public String category;
    public final boolean success;
    public final String kind;
    public final String label;
    public final long elapsedMillis;
    public final String name;
    public final int code;

    public CallResult(String name, String kind, int code, String label, long elapsedMillis, boolean success) {
        this.name = name;
        this.kind = kind;
        this.code = code;
        this.label = label;
        this.elapsedMillis = elapsedMillis;
        this.success = success;
    }

    // Success is derived only from whether an error is present: a null error means true, and any
    // throwable means false. The error itself is not stored.
    public static CallResult create(String name, String kind, int code, String label, long elapsedMillis, Throwable error) {
        return new CallResult(name, kind, code, label, elapsedMillis, error == null);
    }
}
