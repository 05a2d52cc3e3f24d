package com.lorradex.defaults;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pipeline's own pool when the config brings none: a few daemon threads.
 */
public final class DefaultExecutor {
    private DefaultExecutor() {
    }

    public static ExecutorService create() {
        return Executors.newFixedThreadPool(3, runnable -> {
            Thread thread = new Thread(runnable, "image-loader");
            thread.setDaemon(true);
            return thread;
        });
    }
}
