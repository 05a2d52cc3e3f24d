/*
 * Keeps process-wide state in statics: the application Context set by init, a singleton holding
 * the host-supplied user id and JSON configs, and a singleton Settings with the DNS-report
 * switches. The fields are public and volatile, so the host assigns them directly and readers on
 * other threads see the latest write without locking. Until they are assigned they read as null or
 * 0.
 */
package com.lorradex.base;

import android.content.Context;

import org.json.JSONObject;

/** Holds the application Context and the host-supplied user, AB and settings values the SDK reads. */
public final class AppContext {
    /**
     * Volatile, so a Context set by init on one thread is seen by readers on other threads.
     */
    private static volatile Context context;
    private static final AppContext INSTANCE = new AppContext();
    private static final Settings SETTINGS = new Settings();

    public volatile String userId;
    public volatile JSONObject abConfig;
    public volatile JSONObject forceDropConfig;

    private AppContext() {
    }

    /** Keeps the application context of the given one. */
    public static void init(Context ctx) {
        // The application context is kept rather than the given one, so no Activity is held. If
        // getApplicationContext returns null, the given context is kept, and a null argument
        // clears the field.
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Same field as getContext; both return null until init has run.
     */
    public static Context get() {
        return context;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public String getUserId() {
        return this.userId;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public JSONObject getAbConfig() {
        return this.abConfig;
    }

    public JSONObject getForceDropConfig() {
        return this.forceDropConfig;
    }

    /** Remote switches the DNS reporter reads. */
    public static final class Settings {
        public volatile int dnsReportSwitch;
        public volatile String dnsReportServers;
        public volatile String dnsReportConfig;

        public int getDnsReportSwitch() {
            return this.dnsReportSwitch;
        }

        public String getDnsReportServers() {
            return this.dnsReportServers;
        }

        public String getDnsReportConfig() {
            return this.dnsReportConfig;
        }
    }
}
