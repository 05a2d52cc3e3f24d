package com.lorradex.wc;

import android.view.ViewGroup;
import android.view.ViewParent;

/** Drives the guide view of one interaction overlay: start shows it, destroy takes it away. */
public class InteractController {
    public final ViewGroup view;

    public InteractController(ViewGroup view) {
        this.view = view;
    }

    public ViewGroup getView() {
        return view;
    }

    public void start() {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300).start();
    }

    public void destroy() {
        view.animate().cancel();
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
