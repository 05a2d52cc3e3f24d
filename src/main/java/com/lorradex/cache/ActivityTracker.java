/*
 * Records the most recently resumed activity through lifecycle callbacks on the Application,
 * holding it only weakly, and lets any thread read it back with getCurrentActivity; install must
 * run before anything is found, and an activity resumed before install is seen only once it
 * resumes again.
 */
package com.lorradex.cache;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Follows the app's activities once installed, so TabTracker can find the one in front. */
public final class ActivityTracker {
    private static volatile WeakReference<Activity> sCurrent;
    private static boolean sInstalled;

    public static synchronized void install(Application app) {
        // A null app leaves the flag unset, so a later call with a real app still registers;
        // repeated calls register once.
        if (sInstalled || app == null) return;
        sInstalled = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrent = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the dying activity is still the recorded one, so a newer
                // resumed activity is not lost.
                if (getCurrentActivity() == activity) sCurrent = null;
            }
        });
    }

    /** The last resumed activity that is still alive, or null. */
    public static Activity getCurrentActivity() {
        // Reads the volatile field once so the null check and get act on the same reference.
        WeakReference<Activity> ref = sCurrent;
        return ref == null ? null : ref.get();
    }
}
