package com.lorradex.config;

/**
 * App-wide limits of the ad-session cache: idle timeout and how many sessions a snapshot lists.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private volatile long sessionTimeout = 30 * 60 * 1000L;
    private final int maxActiveSessions = 10;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public int getMaxActiveSessions() {
        return maxActiveSessions;
    }
}
