/*
 * Callback contract for task events keyed by a string or int id; the range variants also carry a
 * name with lower and upper long bounds.
 */
package com.lorradex.callback;

public interface TaskListener {
    void onAttach(String id);

    void onBegin(int id);

    void onBeginRange(String name, long lower, long upper, int id);

    void onPause(String id);

    void onQueue();

    void onQuit();

    void onReset();

    void onUpdateRange(String name, long lower, long upper, int id);
}
