package com.adsdk.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.wc.Interactable;

/** Stand-in for the dynamic-render engine's group listener: a tap on one of the group's children completes the interaction. */
public class GroupTouchListener extends GestureTouchListener {
    public final int variant;
    public final ViewGroup group;

    public GroupTouchListener(Interactable interactable, int variant, ViewGroup group) {
        super(interactable);
        this.variant = variant;
        this.group = group;
    }

    @Override
    protected boolean isComplete(View v, float dx, float dy, long heldMs, MotionEvent up) {
        if (!isTap(v, dx, dy)) {
            return false;
        }
        Rect rect = new Rect();
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).getHitRect(rect);
            if (rect.contains((int) up.getX() - group.getLeft(), (int) up.getY() - group.getTop())) {
                return true;
            }
        }
        return false;
    }
}
