/*
 * Declares status getters for a request: timing, file, priority, retries and four flags.
 */
package com.lorradex.loader;

import java.io.File;

public interface RequestInfo {
    long getDuration();

    File getFile();

    int getPriority();

    int getRetryCount();

    boolean isCacheEnabled();

    boolean isDebug();

    boolean isDone();

    boolean isPaused();
}
