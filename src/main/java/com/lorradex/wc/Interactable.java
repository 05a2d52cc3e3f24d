package com.lorradex.wc;

/** What the touch handling of an interaction overlay tells when the gesture is done. */
public interface Interactable {
    void activate();

    void dismissAfterDelay();
}
