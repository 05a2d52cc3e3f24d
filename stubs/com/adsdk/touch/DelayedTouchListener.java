package com.adsdk.touch;

import android.view.MotionEvent;
import android.view.View;

import com.lorradex.wc.Interactable;

/** Stand-in for the dynamic-render engine's delayed listener: a tap completes the interaction 500 ms later. */
public class DelayedTouchListener extends GestureTouchListener {
    public final int variant;
    public final boolean sticky;
    public final SceneHelper sceneHelper;

    public DelayedTouchListener(Interactable interactable, int variant, boolean sticky, SceneHelper sceneHelper) {
        super(interactable);
        this.variant = variant;
        this.sticky = sticky;
        this.sceneHelper = sceneHelper;
    }

    @Override
    protected boolean isComplete(View v, float dx, float dy, long heldMs, MotionEvent up) {
        return isTap(v, dx, dy);
    }

    @Override
    protected void complete(View v) {
        v.postDelayed(interactable::dismissAfterDelay, 500);
    }
}
