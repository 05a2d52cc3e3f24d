package com.adsdk.widget;

import android.content.Context;
import android.view.View;

/** Stand-in for the dynamic-render engine's ripple: a coloured layer that fades in on show and out on dismiss. */
public class RippleView extends View {
    public RippleView(Context context, int color) {
        super(context);
        setBackgroundColor(color);
        setAlpha(0f);
    }

    public void show() {
        animate().alpha(1f).setDuration(300).start();
    }

    public void dismiss() {
        animate().alpha(0f).setDuration(300).start();
    }
}
