package com.lorradex.download;

/** Runs download work off the calling thread. */
public interface TaskScheduler {
    void execute(Runnable task);

    void shutdown();

    boolean isShutdown();
}
