package com.lorradex.executor;

import com.lorradex.task.TaskExecutor;

/**
 * Runs small bookkeeping tasks one after another on task.TaskExecutor's background thread.
 */
public final class ThreadRunner {
    private ThreadRunner() {
    }

    public static void execute(Runnable runnable) {
        TaskExecutor.execute(runnable);
    }
}
