// Stand-in for the CSJ ad SDK's TTDelegateActivity (com.bytedance.sdk.openadsdk.core.activity.base).
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Its static openers start this activity with what they were asked to open as extras. */
public class TTDelegateActivity extends Activity {
    public static final String EXTRA_TYPE = "type";

    private static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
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
