package com.lorradex.executor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs SDK work on shared background threads, now or after a delay. */
public final class BackgroundExecutor {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ScheduledExecutorService EXECUTOR = new ScheduledThreadPoolExecutor(2, r -> {
        Thread thread = new Thread(r, "ad-bg-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        EXECUTOR.schedule(task, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }
}
