package com.adsdk.touch;

import android.view.MotionEvent;
import android.view.View;

import com.lorradex.wc.Interactable;

/** Stand-in for the dynamic-render engine's slide listener: an upward slide over a quarter of the target's height completes the interaction. */
public class SlideTouchListener extends GestureTouchListener {
    public final View target;

    public SlideTouchListener(Interactable interactable, View target) {
        super(interactable);
        this.target = target;
    }

    @Override
    protected boolean isComplete(View v, float dx, float dy, long heldMs, MotionEvent up) {
        return -dy > Math.max(target.getHeight() / 4f, 1f) && !isTap(v, 0, dy);
    }
}
