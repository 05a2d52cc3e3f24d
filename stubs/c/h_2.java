package c;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for androidx.activity's ManagedActivityResultLauncher under its R8 name (c0 is launch),
 * with the part of the ActivityResultRegistry that ComponentActivity hands results to, for the two
 * contracts the app uses:
 * <ul>
 *   <li>GET_CONTENT (ActivityResultContracts.GetContent): launched with a MIME type such as
 *       "image/*", it starts an ACTION_GET_CONTENT intent for result on the activity; the result
 *       is the picked Uri (the result intent's data), or null when cancelled.</li>
 *   <li>REQUEST_PERMISSION (ActivityResultContracts.RequestPermission): launched with a
 *       permission, the result is true when it is granted (at once if it already is).</li>
 * </ul>
 * Results reach onResult (a Function1) when the activity passes them on: its onActivityResult
 * calls dispatchResult and its onRequestPermissionsResult dispatchPermissionResult. remember makes
 * a launcher in a composition (rememberLauncherForActivityResult); it is registered while there.
 */
public final class h_2 implements composecore.Composer.RememberObserver {
    public static final int GET_CONTENT = 0;
    public static final int REQUEST_PERMISSION = 1;

    private static final AtomicInteger nextRequestCode = new AtomicInteger(0x5C00);
    private static final Map<Integer, h_2> registered = new ConcurrentHashMap<>();

    private final Activity activity;
    private final int contract;
    private final int requestCode = nextRequestCode.getAndIncrement() & 0xFFFF;
    private volatile Object onResult;

    public h_2(Activity activity, int contract, Object onResult) {
        this.activity = activity;
        this.contract = contract;
        this.onResult = onResult;
    }

    /** rememberLauncherForActivityResult(contract, onResult): the launcher of this place, given the latest onResult. */
    public static h_2 remember(int contract, Object onResult, composecore.Composer composer) {
        Activity activity = activityOf(composer.getContext());
        h_2 launcher = (h_2) composer.remember(contract, () -> new h_2(activity, contract, onResult));
        launcher.onResult = onResult;
        return launcher;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("An activity result launcher needs an Activity");
    }

    /** launch(input). */
    public void c0(Object input) {
        registered.put(requestCode, this);
        if (contract == GET_CONTENT) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
            activity.startActivityForResult(intent, requestCode);
        } else if (activity.checkSelfPermission((String) input) == PackageManager.PERMISSION_GRANTED) {
            deliver(Boolean.TRUE);
        } else {
            activity.requestPermissions(new String[] {(String) input}, requestCode);
        }
    }

    private void deliver(Object result) {
        Object callback = onResult;
        if (callback != null) {
            ((kotlin.jvm.functions.Function1) callback).invoke(result);
        }
    }

    /** From Activity.onActivityResult: true when a launcher took the result. */
    public static boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        h_2 launcher = registered.get(requestCode);
        if (launcher == null || launcher.contract != GET_CONTENT) {
            return false;
        }
        launcher.deliver(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        return true;
    }

    /** From Activity.onRequestPermissionsResult: true when a launcher took the result. */
    public static boolean dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        h_2 launcher = registered.get(requestCode);
        if (launcher == null || launcher.contract != REQUEST_PERMISSION) {
            return false;
        }
        launcher.deliver(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        return true;
    }

    @Override
    public void onRemembered() {
        registered.put(requestCode, this);
    }

    @Override
    public void onForgotten() {
        registered.remove(requestCode, this);
    }
}
