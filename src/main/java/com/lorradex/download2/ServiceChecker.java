/*
 * Looks up another installed package's declared services and reports whether one with the given
 * class name is exported, enabled and needs no permission. Any failure during the lookup yields
 * false.
 */
package com.lorradex.download2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 914, 178})
public class ServiceChecker {

    /** 指定应用中名为 serviceName 的服务是否已导出、已启用且无需权限即可访问 */
    public static boolean hasExportedService(Context context, String name, String serviceName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(name, PackageManager.GET_SERVICES);
            // PackageInfo.services is null when the package declares no services. The resulting
            // exception is caught below and reported as false.
            for (ServiceInfo serviceInfo : packageInfo.services) {
                if (!serviceInfo.exported ||
                        !serviceInfo.enabled ||
                        serviceInfo.permission != null ||
                        !serviceInfo.name.equals(serviceName)) {
                    continue;
                }
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
