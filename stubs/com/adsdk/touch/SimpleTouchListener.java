package com.adsdk.touch;

import android.view.MotionEvent;
import android.view.View;

import com.lorradex.wc.Interactable;

/** Stand-in for the dynamic-render engine's tap listener: a tap completes the interaction. */
public class SimpleTouchListener extends GestureTouchListener {
    public SimpleTouchListener(Interactable interactable) {
        super(interactable);
    }

    @Override
    protected boolean isComplete(View v, float dx, float dy, long heldMs, MotionEvent up) {
        return isTap(v, dx, dy);
    }
}
