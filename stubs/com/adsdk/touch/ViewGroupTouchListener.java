package com.adsdk.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.wc.Interactable;

/** Stand-in for the dynamic-render engine's view-group listener: a tap inside the group completes the interaction. */
public class ViewGroupTouchListener extends GestureTouchListener {
    public final int variant;
    public final ViewGroup group;
    public final SceneHelper sceneHelper;

    public ViewGroupTouchListener(Interactable interactable, int variant, ViewGroup group, SceneHelper sceneHelper) {
        super(interactable);
        this.variant = variant;
        this.group = group;
        this.sceneHelper = sceneHelper;
    }

    @Override
    protected boolean isComplete(View v, float dx, float dy, long heldMs, MotionEvent up) {
        Rect rect = new Rect();
        group.getHitRect(rect);
        return isTap(v, dx, dy) && rect.contains((int) up.getX(), (int) up.getY());
    }
}
