/*
 * Hands each Runnable to a fixed pool of three daemon threads, all named "lx-download", so pending
 * downloads never keep the process alive.
 */
package com.lorradex.dfd;

import com.lorradex.download.TaskScheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs download tasks on a small pool of daemon threads. */
public class TaskSchedulerImpl implements TaskScheduler {
    /**
     * When all three threads are busy, further tasks wait in the pool's unbounded queue rather
     * than being refused.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "lx-download");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    @Override
    public void shutdown() {
        // Already queued tasks still run, but execute calls after this throw
        // RejectedExecutionException.
        executor.shutdown();
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }
}
