package com.lorradex.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small bookkeeping tasks one after another on a single background thread.
 */
public final class ThreadRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "lx-thread-runner");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadRunner() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
