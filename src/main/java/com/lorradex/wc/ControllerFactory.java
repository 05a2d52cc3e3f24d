/*
 * Wraps a guide view in an InteractController, choosing the view by the material's interaction
 * type string. "2", "16", "18" and "29" each select their own animated view, and any other
 * non-empty type gets an empty FrameLayout. A null material or empty type gives null.
 */
package com.lorradex.wc;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.adsdk.adconfig.AdConfig;
import com.adsdk.dynamic.DynamicBaseWidget;
import com.adsdk.model.ExtraData;
import com.adsdk.model.MaterialData;
import com.adsdk.widget.CircleLongPressView;
import com.adsdk.widget.ClickSlideUpShakeView;
import com.adsdk.widget.ShakeAnimationView;
import com.adsdk.widget.WriggleGuideAnimationView;

/** Makes the guide view that the material's interaction type names; null when it names none. */
public final class ControllerFactory {

    private ControllerFactory() {
    }

    public static InteractController create(Context context, DynamicBaseWidget widget, MaterialData data, ExtraData extra, AdConfig config) {
        String type = data == null ? null : data.getInteractType();
        // Null and empty types both return here, so callers must handle a null controller.
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case "2":
                return new InteractController(new CircleLongPressView(context));
            case "16":
                return new InteractController(new ShakeAnimationView(context));
            case "18":
                return new InteractController(new WriggleGuideAnimationView(context));
            case "29":
                return new InteractController(new ClickSlideUpShakeView(context));
            default:
                return new InteractController(new FrameLayout(context));
        }
    }
}
