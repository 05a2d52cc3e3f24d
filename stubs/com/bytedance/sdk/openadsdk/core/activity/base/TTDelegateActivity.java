package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the CSJ ad SDK's TTDelegateActivity: its static openers start this activity with
 * what they were asked to open as extras, and record each Intent in OPENED.
 */
public class TTDelegateActivity extends Activity {
    public static final String EXTRA_TYPE = "type";
    public static final List<Intent> OPENED = new CopyOnWriteArrayList<>();

    private static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        OPENED.add(intent);
        context.startActivity(intent);
    }

    /** Opens a web page. */
    public static void lw(Context context, String url, String title) {
        open(context, new Intent(context, TTDelegateActivity.class)
                .putExtra(EXTRA_TYPE, "web_page").putExtra("url", url).putExtra("title", title));
    }

    /** Opens the privacy popup of an ad. */
    public static void u(Context context, String adId, String appManageModel) {
        open(context, new Intent(context, TTDelegateActivity.class)
                .putExtra(EXTRA_TYPE, "privacy").putExtra("ad_id", adId).putExtra("app_manage_model", appManageModel));
    }

    /** Opens the registration popup of an ad; the material is the host's ad object. */
    public static void b(Context context, String adId, String appManageModel, Object material) {
        open(context, new Intent(context, TTDelegateActivity.class)
                .putExtra(EXTRA_TYPE, "registration").putExtra("ad_id", adId)
                .putExtra("app_manage_model", appManageModel).putExtra("has_material", material != null));
    }
}
