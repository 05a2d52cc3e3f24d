package com.adsdk.touch;

import android.view.MotionEvent;
import android.view.View;

import com.lorradex.wc.Interactable;

/** Stand-in for the dynamic-render engine's press listener: a press released in place completes the interaction. */
public class TouchPressListener extends GestureTouchListener {
    public final int variant;
    public final boolean cacheEnabled;
    public final SceneHelper sceneHelper;

    public TouchPressListener(Interactable interactable, int variant, boolean cacheEnabled, SceneHelper sceneHelper) {
        super(interactable);
        this.variant = variant;
        this.cacheEnabled = cacheEnabled;
        this.sceneHelper = sceneHelper;
    }

    @Override
    protected boolean isComplete(View v, float dx, float dy, long heldMs, MotionEvent up) {
        return isTap(v, dx, dy);
    }
}
