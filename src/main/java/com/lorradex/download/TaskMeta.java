/*
 * Exposes a task's key, priority and path as read-only accessors.
 */
package com.lorradex.download;

public interface TaskMeta {
    String getKey();
    int getPriority();
    String getPath();
}
