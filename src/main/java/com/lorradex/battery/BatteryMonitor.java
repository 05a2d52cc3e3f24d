/*
 * Gives battery readings: the level through DeviceUtils, and temperature and voltage from the
 * sticky ACTION_BATTERY_CHANGED intent, fetched anew on each call. AppContext.init must run first,
 * because each method reads AppContext.getContext().
 */
package com.lorradex.battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.lorradex.base.AppContext;
import com.lorradex.device.DeviceUtils;

/** Reads the battery state from the sticky ACTION_BATTERY_CHANGED broadcast; -1 when unknown. */
public final class BatteryMonitor {
    private static final BatteryMonitor INSTANCE = new BatteryMonitor();

    private BatteryMonitor() {
    }

    public static BatteryMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Registering a null receiver only returns the last sticky battery broadcast, and registers
     * nothing; the result can be null.
     */
    private Intent state() {
        return AppContext.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Charge in percent. */
    public float getLevel() {
        return DeviceUtils.Battery.getBatteryRatio(AppContext.getContext());
    }

    /** Temperature in degrees Celsius. */
    public float getTemperature() {
        Intent intent = state();
        // The extra is in tenths of a degree, so a raw 312 becomes 31.2; a missing intent or extra
        // gives -1.
        int t = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        return t < 0 ? -1.0f : t / 10.0f;
    }

    /** Voltage in volts. */
    public float getVoltage() {
        Intent intent = state();
        // The extra is in millivolts, so a raw 4200 becomes 4.2; a missing intent or extra gives
        // -1.
        int v = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        return v < 0 ? -1.0f : v / 1000.0f;
    }
}
