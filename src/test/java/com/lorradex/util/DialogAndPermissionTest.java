/*
 * Checks the dialog helper and the permission utilities on an activity that Robolectric sets up.
 * The dialog test shows one builder twice, once per dialog kind, and sends button clicks and a
 * cancel to one listener that logs into the shared events list. The permission test covers three
 * cases: a permission already granted, a permission denied through PermissionActivity, and a
 * storage request denied without prompting. Both tests judge the outcome by the order of the
 * logged events.
 */
package com.lorradex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lorradex.base.AppContext;
import com.lorradex.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogAndPermissionTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty events list.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // AppContext is given the application before the dialog or permission code runs.
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void buttonClicksReachTheListener() {
        DialogBuilder builder = new DialogBuilder();
        builder.title = "Title";
        builder.message = "Message";
        builder.positiveBtnText = "Yes";
        builder.negativeBtnText = "No";
        builder.dialogStatusChangedListener = new IDialogStatusChangedListener() {
            @Override
            public void onPositiveBtnClick(DialogInterface dialog) {
                events.add("positive");
            }

            @Override
            public void onNegativeBtnClick(DialogInterface dialog) {
                events.add("negative");
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                events.add("cancel");
            }
        };
        // The boolean picks one of the two dialog kinds; both come back as an AlertDialog, so the
        // standard button slots work for each.
        AlertDialog platform = DialogUtils.showDialog(activity, false, builder);
        assertTrue(platform.isShowing());
        platform.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog custom = DialogUtils.showDialog(activity, true, builder);
        assertTrue(custom.isShowing());
        // The custom dialog still puts the builder's negative text on the standard negative
        // button.
        assertEquals("No", custom.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        custom.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        custom.cancel();
        // The cancel callback is delivered through a message on the main looper, so the looper is
        // idled before the order is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[positive, negative, cancel]", events.toString());
    }

    @Test
    public void permissionsAreGrantedOrDenied() {
        ITTPermissionCallback callback = new ITTPermissionCallback() {
            @Override
            public void onGranted() {
                events.add("granted");
            }

            @Override
            public void onDenied(String permission) {
                events.add("denied " + permission);
            }
        };
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA));
        // With the permission already granted, onGranted is logged first and no prompt is started.
        PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, callback);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // A null context is accepted and gives false once the permission is denied.
        assertFalse(PermissionUtils.checkPermission(null, Manifest.permission.CAMERA));
        PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, callback);
        // The missing permission is asked for through PermissionActivity; the user declines.
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), prompt.getComponent().getClassName());
        // The manifest declares it, so a device can start it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(prompt, 0));
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, prompt).setup().get();
        // The denied result goes to onDenied with the permission's name, and the prompt activity
        // finishes.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(asking.isFinishing());

        // From API 33 a lone storage request is denied without asking.
        PermissionUtils.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, callback);
        // The storage denial is logged last, after the camera denial, with no second prompt in
        // between.
        assertEquals("[granted, denied android.permission.CAMERA, denied android.permission.WRITE_EXTERNAL_STORAGE]", events.toString());
    }
}
