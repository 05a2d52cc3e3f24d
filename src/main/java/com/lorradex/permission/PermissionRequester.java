/*
 * Runs one runtime-permission request under the caller's key. requestPermissions drops the
 * permissions already held. If any remain, it stores the callback in a static map and starts
 * PermissionActivity. The activity's answer comes back through onResult, which removes the
 * callback and reports either the first denial or a full grant.
 */
package com.lorradex.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lorradex.base.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests runtime permissions: held ones are granted at once, the rest are asked for through
 * PermissionActivity, whose answer reaches the callback registered under the request key.
 */
public final class PermissionRequester {
    static final String EXTRA_KEY = "lorradex_permission_key";
    static final String EXTRA_PERMISSIONS = "lorradex_permissions";
    /**
     * Requests are keyed by the caller's string. Reusing a key while a request is pending replaces
     * the earlier callback, which then gets no result.
     */
    private static final Map<String, Callback> PENDING = new ConcurrentHashMap<>();

    /** The outcome of one request: all granted, or the first permission denied. */
    public interface Callback {
        void onGranted();

        void onDenied(String permission);
    }

    public static void requestPermissions(String key, String[] permissions, Callback callback) {
        Context context = AppContext.getContext();
        List<String> missing = new ArrayList<>();
        // permissions must not be null; each one is checked against the system one at a time.
        for (String permission : permissions) {
            if (!PermissionChecker.getInstance().hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        // When nothing is missing, the callback fires at once on the calling thread and no
        // activity starts.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        PENDING.put(key, callback);
        // FLAG_ACTIVITY_NEW_TASK is added because this context need not be an Activity.
        context.startActivity(new Intent(context, PermissionActivity.class)
                .putExtra(EXTRA_KEY, key)
                .putExtra(EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static void onResult(String key, String[] requested, String[] permissions, int[] grantResults) {
        // The entry is removed here, so a second result for the same key finds no callback and is
        // ignored.
        Callback callback = key == null ? null : PENDING.remove(key);
        if (callback == null) {
            return;
        }
        if (permissions.length == 0 || grantResults.length == 0) {
            // Empty result arrays, as when the prompt is interrupted, count as a denial of the
            // first requested permission, or of null when none was passed.
            callback.onDenied(requested == null || requested.length == 0 ? null : requested[0]);
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // Reports only the first permission not granted. For CAMERA and RECORD_AUDIO with
            // results 0 and -1, onDenied gets RECORD_AUDIO. A result missing for an index also
            // counts as a denial.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}
