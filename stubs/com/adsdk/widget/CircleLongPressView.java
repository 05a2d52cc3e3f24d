package com.adsdk.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the dynamic-render engine's long-press circle: grows while pressed and shrinks back when released. */
public class CircleLongPressView extends FrameLayout {
    public CircleLongPressView(Context context) {
        super(context);
    }

    public void startPress() {
        setPressed(true);
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(500).start();
    }

    public void stopPress() {
        setPressed(false);
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
    }
}
