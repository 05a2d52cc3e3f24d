package com.adsdk.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorradex.wc.Interactable;

/** Stand-in base of the dynamic-render engine's touch listeners: records the press and, on release, tells the interactable when the gesture is complete. */
public abstract class GestureTouchListener implements View.OnTouchListener {
    public final Interactable interactable;
    public float downX;
    public float downY;
    public long downTime;

    protected GestureTouchListener(Interactable interactable) {
        this.interactable = interactable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downTime = event.getEventTime();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && isComplete(v, event.getX() - downX, event.getY() - downY, event.getEventTime() - downTime, event)) {
            complete(v);
        }
        return true;
    }

    protected abstract boolean isComplete(View v, float dx, float dy, long heldMs, MotionEvent up);

    protected void complete(View v) {
        interactable.dismissAfterDelay();
    }

    protected static boolean isTap(View v, float dx, float dy) {
        return Math.hypot(dx, dy) <= ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
    }
}
