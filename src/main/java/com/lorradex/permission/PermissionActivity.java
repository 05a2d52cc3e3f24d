/*
 * Started by PermissionRequester with a request key and the permissions still missing. It asks the
 * system for them as soon as it is created, then passes the answer back under that key and closes.
 */
package com.lorradex.permission;

import android.app.Activity;
import android.os.Bundle;

/** A windowless activity that shows the system permission prompt and hands the answer back. */
public class PermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result callback does not check request code 1, since this activity makes only this
        // one request.
        requestPermissions(getIntent().getStringArrayExtra(PermissionRequester.EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequester.onResult(getIntent().getStringExtra(PermissionRequester.EXTRA_KEY),
                getIntent().getStringArrayExtra(PermissionRequester.EXTRA_PERMISSIONS), permissions, grantResults);
        // finish runs after the callback, so the activity closes once its one answer is delivered.
        finish();
    }
}
