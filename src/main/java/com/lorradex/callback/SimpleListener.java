/*
 * Callbacks with no arguments that signal begin, timeout and update.
 */
package com.lorradex.callback;

public interface SimpleListener {
    void onBegin();

    void onTimeout();

    void onUpdate();
}
