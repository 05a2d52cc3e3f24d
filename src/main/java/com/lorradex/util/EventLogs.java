package com.lorradex.util;

/** Event types that a download adapter reports to its event-log handlers. */
public final class EventLogs {
    public static final int TYPE_DOWNLOAD = 1;

    private EventLogs() {
    }

    /** Caller-supplied receiver of an adapter's logged events. */
    public interface EventLogHandler {
        void onEventLog(int type, String event);
    }
}
