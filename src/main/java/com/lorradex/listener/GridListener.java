package com.lorradex.listener;

/** Window, measure, layout and size callbacks of a widget's view; a listener overrides the ones it needs. */
public interface GridListener {
    default void onAttachedToWindow() {
    }

    default void onDetachedFromWindow() {
    }

    default void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    }

    default void onLayout(int left, int top, int right, int bottom) {
    }

    default void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    default void onWindowFocusChanged(boolean hasWindowFocus) {
    }
}
