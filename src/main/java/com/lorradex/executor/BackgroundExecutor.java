package com.lorradex.executor;

import com.app.thread.MainHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * execute runs work on shared background threads; post and postDelayed hand work back to the main
 * thread, where the callers touch views and WebViews, through the host's one main Handler.
 */
public final class BackgroundExecutor {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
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
        MainHandler.get().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MainHandler.get().postDelayed(task, Math.max(0L, delayMillis));
    }
}
