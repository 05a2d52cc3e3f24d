package com.adsdk.touch;

import android.view.MotionEvent;
import android.view.View;

import com.lorradex.wc.Interactable;

/** Stand-in for the dynamic-render engine's long-press listener: a press held in place for the given tenths of a second completes the interaction. */
public class LongPressListener extends GestureTouchListener {
    public final int tenths;
    public final SceneHelper sceneHelper;

    public LongPressListener(Interactable interactable, int tenths, SceneHelper sceneHelper) {
        super(interactable);
        this.tenths = tenths;
        this.sceneHelper = sceneHelper;
    }

    @Override
    protected boolean isComplete(View v, float dx, float dy, long heldMs, MotionEvent up) {
        return heldMs >= tenths * 100L && isTap(v, dx, dy);
    }
}
