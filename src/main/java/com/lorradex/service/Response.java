/*
 * Holds the result of loading one service. The values are set once in the constructor and read
 * back through getters.
 */
package com.lorradex.service;

/** The outcome of loading one service: status (0 loaded, -1 failed), an extra count and versions. */
public class Response {
    private final int statusCode;
    /**
     * ServiceRegistry fills this with the number of services it holds when the response is built,
     * and passes PreheatSwitch.version for both versions.
     */
    private final int extra;
    private final int expectedVersion;
    private final int currentVersion;

    public Response(int statusCode, int extra, int expectedVersion, int currentVersion) {
        this.statusCode = statusCode;
        this.extra = extra;
        this.expectedVersion = expectedVersion;
        this.currentVersion = currentVersion;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public int getExtra() {
        return this.extra;
    }

    public int expectedVersion() {
        return this.expectedVersion;
    }

    public int currentVersion() {
        return this.currentVersion;
    }
}
