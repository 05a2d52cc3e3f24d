package com.lorradex.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's small background tasks one after another on a shared daemon thread. */
public final class TaskExecutor {
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "lorradex-task");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
