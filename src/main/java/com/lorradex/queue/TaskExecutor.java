package com.lorradex.queue;

/** Caller-supplied executor a task may be started on instead of the engine's own. */
public interface TaskExecutor {
    void execute(Runnable task);
}
