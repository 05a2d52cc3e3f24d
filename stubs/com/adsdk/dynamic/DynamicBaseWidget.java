package com.adsdk.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the dynamic-render engine's widget: a FrameLayout that holds the ad's click listener. */
public class DynamicBaseWidget extends FrameLayout {
    public View.OnClickListener dynamicClickListener;

    public DynamicBaseWidget(Context context) {
        super(context);
    }

    public View.OnClickListener getDynamicClickListener() {
        return dynamicClickListener;
    }

    public void setDynamicClickListener(View.OnClickListener listener) {
        this.dynamicClickListener = listener;
    }
}
