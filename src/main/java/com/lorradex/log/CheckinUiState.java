package com.lorradex.log;

/** The downloader's error log: hands each error to AdLogger. */
public final class CheckinUiState {
    private CheckinUiState() {
    }

    public static void logError(Throwable e) {
        AdLogger.error("Downloader", String.valueOf(e.getMessage()), e);
    }
}
