/*
 * Gathers device, screen and battery readings from several helper classes behind the DeviceInfo
 * interface and a Function entry point that takes a code in slot 0 of a SparseArray. Every getter
 * catches Throwable and returns a fixed default: -1.0f for floats, 0 for ints and null for
 * strings. Callers therefore never see an exception, and they cannot tell a failed int read from a
 * real 0. apply maps codes 1 to 14 onto the getters and boxes primitive results.
 */
package com.lorradex.service;

import android.util.SparseArray;

import com.lorradex.api.DeviceInfo;
import com.lorradex.base.AppContext;
import com.lorradex.battery.BatteryMonitor;
import com.lorradex.device.DeviceUtils;
import com.lorradex.annotation.Metadata;
import com.lorradex.settings.RemoteSettings;
import com.lorradex.util.AdUrlUtils;
import com.lorradex.util.SettingsDefaults;

import java.util.function.Function;

@ATSKeep
@Metadata(value = {0, 1, 1261, 45})
public class DeviceInfoProvider implements DeviceInfo, Function {
    public Object ats_proxy_ref;

    @Override // com.lorradex.api.DeviceInfo
    public float getDeviceRate() {
        try {
            // Reads a string setting and parses it as a double, then narrows it to float. A
            // non-numeric value such as "abc" throws NumberFormatException, which is caught and
            // gives -1.0f, while "2.5" gives 2.5f.
            return (float) Double.parseDouble(RemoteSettings.getInstance()
                    .getValue("DeviceRate", "bytebench_value", SettingsDefaults.defaultValue()));
        } catch (Throwable unused) {
            return -1.0f;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public String getUniqueId() {
        try {
            // Returned as is, so a null from the helper passes through unchanged.
            return AdUrlUtils.getDeviceUuid();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public String getSdkVersion() {
        try {
            // The result passes through String.valueOf, so a null from this method means the call
            // threw.
            return String.valueOf(AdUrlUtils.getSdkVersionName());
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public int getDeviceType() {
        try {
            return AdUrlUtils.getDeviceType();
        } catch (Throwable unused) {
            return 0;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public int getScreenDensity() {
        try {
            // The density is cast to int, which truncates toward zero: 2.75 becomes 2.
            return (int) DeviceUtils.ScreenInfo.getDensity(AppContext.getContext());
        } catch (Throwable unused) {
            return 0;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public int getCoreCount() {
        try {
            return AdUrlUtils.getCoreCount();
        } catch (Throwable unused) {
            return 0;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public int getMemoryTotal() {
        try {
            return AdUrlUtils.getMemoryTotal();
        } catch (Throwable unused) {
            return 0;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public int getStorageTotal() {
        try {
            return AdUrlUtils.getStorageTotal();
        } catch (Throwable unused) {
            return 0;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public String getDeviceModel() {
        try {
            return String.valueOf(AdUrlUtils.getDeviceModel());
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public String getOsVersion() {
        try {
            return String.valueOf(AdUrlUtils.getOsVersion());
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public int getScreenWidth() {
        try {
            // The context comes from AppContext inside the try, so a failure to obtain it also
            // gives 0.
            return DeviceUtils.ScreenInfo.getWidth(AppContext.getContext());
        } catch (Throwable unused) {
            return 0;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public float getBatteryLevel() {
        try {
            // BatteryMonitor.getInstance() is inside the try, so a failure to obtain the monitor
            // also gives -1.0f.
            return BatteryMonitor.getInstance().getLevel();
        } catch (Throwable unused) {
            return -1.0f;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public float getBatteryTemperature() {
        try {
            return BatteryMonitor.getInstance().getTemperature();
        } catch (Throwable unused) {
            return -1.0f;
        }
    }

    @Override // com.lorradex.api.DeviceInfo
    public float getBatteryVoltage() {
        try {
            return BatteryMonitor.getInstance().getVoltage();
        } catch (Throwable unused) {
            return -1.0f;
        }
    }

    @Override // java.util.function.Function
    public Object apply(Object params) {
        if (params instanceof SparseArray) {
            SparseArray sparseArray = (SparseArray) params;
            Object obj = sparseArray.get(0);
            if (obj instanceof Integer) {
                // The codes do not follow declaration order: 2 is temperature, 3 is level and 14
                // is voltage. -6 stores the proxy reference and returns null, as do unknown codes.
                switch (((Number) obj).intValue()) {
                    case -6:
                        this.ats_proxy_ref = sparseArray.get(1);
                        return null;
                    case 1:
                        return Float.valueOf(getDeviceRate());
                    case 2:
                        return Float.valueOf(getBatteryTemperature());
                    case 3:
                        return Float.valueOf(getBatteryLevel());
                    case 4:
                        return Integer.valueOf(getCoreCount());
                    case 5:
                        return Integer.valueOf(getDeviceType());
                    case 6:
                        return Integer.valueOf(getMemoryTotal());
                    case 7:
                        return getUniqueId();
                    case 8:
                        return getSdkVersion();
                    case 9:
                        return getDeviceModel();
                    case 10:
                        return getOsVersion();
                    case 11:
                        return Integer.valueOf(getStorageTotal());
                    case 12:
                        return Integer.valueOf(getScreenWidth());
                    case 13:
                        return Integer.valueOf(getScreenDensity());
                    case 14:
                        return Float.valueOf(getBatteryVoltage());
                }
            }
        }
        return null;
    }
}
