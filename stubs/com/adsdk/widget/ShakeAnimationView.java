package com.adsdk.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the dynamic-render engine's shake guide: a FrameLayout around the layout that shakes. */
public class ShakeAnimationView extends FrameLayout {
    public final FrameLayout shakeLayout;

    public ShakeAnimationView(Context context) {
        super(context);
        shakeLayout = new FrameLayout(context);
        addView(shakeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getShakeLayout() {
        return shakeLayout;
    }
}
