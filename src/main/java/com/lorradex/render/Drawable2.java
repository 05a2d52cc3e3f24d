package com.lorradex.render;

import android.graphics.Canvas;

/** What a game element draws beneath its own layer: a scene or a board, advanced frame by frame. */
public abstract class Drawable2 {

    /** STATIC draws a still picture ("initial": "static"); DEFER animates. */
    public enum Mode {
        DEFER,
        STATIC
    }

    public final Mode mode;

    protected Drawable2(Mode mode) {
        this.mode = mode;
    }

    /** Moves any animation of its own on by dtMs. */
    public void advance(double dtMs) {
    }

    public abstract void draw(Canvas canvas, float scale);
}
