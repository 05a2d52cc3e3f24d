/*
 * Requests and checks Android runtime permissions, putting a storage gate from ServiceManager in
 * front of both. requestPermissions denies early when that gate reports external-storage writing
 * as not granted, and grants outright below API 23. On API 33 targets and devices it treats a lone
 * storage permission as denied; otherwise it delegates to PermissionRequester, forwarding the
 * result to the callback and reporting it through EventReporter. checkPermission applies the same
 * gate and then asks PermissionChecker.
 */
package com.lorradex.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lorradex.annotation.Metadata;
import com.lorradex.base.AppContext;
import com.lorradex.permission.PermissionChecker;
import com.lorradex.permission.PermissionRequester;
import com.lorradex.permission.PermissionStatus;
import com.lorradex.report.EventReporter;
import com.lorradex.service.ServiceManager;
import com.lorradex.storage.StoragePermission;
import com.lorradex.system.VersionUtils;

/**
 * 权限请求与检查
 */
@Metadata(value = {0, 1, 322, 45})
public class PermissionUtils {

    public static void requestPermissions(final Activity hostActivity, final String[] permissions, final ITTPermissionCallback callback) {
        if (null != permissions && permissions.length > 0) {
            for (String permission : permissions) {
                // Only the first WRITE_EXTERNAL_STORAGE entry is examined, case-insensitively. The
                // early denial needs both a StoragePermission and a callback, so with a null
                // callback the request continues.
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                    StoragePermission storagePermission = ServiceManager.getInstance().getStoragePermission();
                    if (storagePermission != null && callback != null && !storagePermission.isGranted()) {
                        callback.onDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        return;
                    }
                    break;
                }
            }
        }
        // Runtime permissions start at API 23, so older systems report granted without asking.
        if (VersionUtils.getSdkVersion(hostActivity) < 23) {
            if (callback != null) {
                callback.onGranted();
                return;
            }
            return;
        }
        if (null != permissions && permissions.length > 0) {
            // The request code is the activity hashCode plus every permission's hashCode, summed
            // as a long, so it does not depend on order: hashes 10, 3 and 5 give "18".
            // hostActivity and every entry must be non-null here.
            long requestCode = hostActivity.hashCode();
            for (String per : permissions) {
                requestCode += per.hashCode();
            }
            // 目标及系统版本 33 以上时，单独请求存储权限直接按拒绝处理
            if (hostActivity.getApplicationInfo().targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33 && permissions.length == 1) {
                String p = permissions[0];
                if (TextUtils.equals(p, Manifest.permission.READ_EXTERNAL_STORAGE) || TextUtils.equals(p, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (callback != null) {
                        callback.onDenied(p);
                    }
                    EventReporter.getInstance().reportPermission(false, new String[]{p});
                    return;
                }
            }
            PermissionRequester.requestPermissions(String.valueOf(requestCode), permissions, new PermissionRequester.Callback() {
                @Override // com.lorradex.permission.PermissionRequester.Callback
                public void onGranted() {
                    if (callback != null) {
                        callback.onGranted();
                    }
                    // A grant reports the whole array, while a denial reports only the denied
                    // permission.
                    EventReporter.getInstance().reportPermission(true, permissions);
                }

                @Override // com.lorradex.permission.PermissionRequester.Callback
                public void onDenied(String permission) {
                    if (callback != null) {
                        callback.onDenied(permission);
                    }
                    EventReporter.getInstance().reportPermission(false, new String[]{permission});
                }
            });
            return;
        }
        // A null or empty array reaches this point and counts as granted.
        if (callback != null) {
            callback.onGranted();
        }
    }

    public static boolean checkPermission(Context context, String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
            PermissionStatus status = ServiceManager.getInstance().getPermissionStatus();
            // Only a non-null status that is not granted forces false; a null status falls through
            // to the normal check.
            if (!(status == null || status.isGranted())) {
                return false;
            }
        }
        // A null context falls back to the application context from AppContext.
        if (context == null) {
            context = AppContext.getContext();
        }
        return PermissionChecker.getInstance().hasPermission(context, permission);
    }
}
