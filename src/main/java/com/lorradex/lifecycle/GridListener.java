package com.lorradex.lifecycle;

/** Window and size callbacks of a grid view; the ones a listener does not need do nothing. */
public interface GridListener {
    default void onAttached() {
    }

    default void onDetached() {
    }

    void onSizeChanged(int w, int h, int oldw, int oldh);

    default void onWindowFocusChanged(boolean hasWindowFocus) {
    }
}
