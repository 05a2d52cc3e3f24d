package com.adsdk.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the dynamic-render engine's click/slide-up/shake guide: a FrameLayout with the shake part inside. */
public class ClickSlideUpShakeView extends FrameLayout {
    public final ShakeAnimationView shakeView;

    public ClickSlideUpShakeView(Context context) {
        super(context);
        shakeView = new ShakeAnimationView(context);
        addView(shakeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ShakeAnimationView getShakeView() {
        return shakeView;
    }
}
