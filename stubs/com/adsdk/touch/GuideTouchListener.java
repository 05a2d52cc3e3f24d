package com.adsdk.touch;

import android.view.MotionEvent;
import android.view.View;

import com.lorradex.wc.Interactable;

/** Stand-in for the dynamic-render engine's guided-gesture listener: a tap on the guide completes the interaction. */
public class GuideTouchListener extends GestureTouchListener {
    public final boolean sticky;
    public final SceneHelper sceneHelper;

    public GuideTouchListener(Interactable interactable, boolean sticky, SceneHelper sceneHelper) {
        super(interactable);
        this.sticky = sticky;
        this.sceneHelper = sceneHelper;
    }

    @Override
    protected boolean isComplete(View v, float dx, float dy, long heldMs, MotionEvent up) {
        return isTap(v, dx, dy);
    }
}
