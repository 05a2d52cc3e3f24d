/*
 * Declares getters for device identity, SDK and OS version, hardware totals, screen facts and
 * battery readings, each returning a primitive or a String so the values cross the plugin boundary
 * without SDK types.
 */
package com.lorradex.api;

/** Device facts offered across the plugin boundary. */
public interface DeviceInfo {
    float getDeviceRate();

    String getUniqueId();

    String getSdkVersion();

    int getDeviceType();

    int getScreenDensity();

    int getCoreCount();

    int getMemoryTotal();

    int getStorageTotal();

    String getDeviceModel();

    String getOsVersion();

    int getScreenWidth();

    float getBatteryLevel();

    float getBatteryTemperature();

    float getBatteryVoltage();
}
