/*
 * Turns one AppDownloadListener callback, named by method, into a Runnable. TaskBuilder collects
 * the listener, method name, byte counts and names. build copies them into an immutable task and
 * runs it on the main thread, either at once or by posting it. run switches on the name to pick
 * the listener method and its arguments.
 */
package com.lorradex.download3;

import android.os.Handler;
import android.os.Looper;

/** One AppDownloadListener call, by method name, run on the main thread. */
public class DownloadListenerTask implements Runnable {
    /**
     * A single handler on the main looper is shared by all tasks for posting.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AppDownloadListener listener;
    private final String methodName;
    private final long totalBytes;
    private final long currBytes;
    private final String fileName;
    private final String appName;

    /**
     * Values are copied at build time, so changing the builder afterwards does not affect a task
     * already built.
     */
    private DownloadListenerTask(TaskBuilder builder) {
        this.listener = builder.listener;
        this.methodName = builder.methodName;
        this.totalBytes = builder.totalBytes;
        this.currBytes = builder.currBytes;
        this.fileName = builder.fileName;
        this.appName = builder.appName;
    }

    @Override
    public void run() {
        // Without a listener or a method name the task does nothing.
        if (listener == null || methodName == null) {
            return;
        }
        switch (methodName) {
            case "onDownloadActive":
                listener.onDownloadActive(totalBytes, currBytes, fileName, appName);
                break;
            case "onDownloadPaused":
                listener.onDownloadPaused(totalBytes, currBytes, fileName, appName);
                break;
            case "onDownloadFailed":
                listener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
                break;
            case "onDownloadFinished":
                // The finished callback receives no current byte count, only the total.
                listener.onDownloadFinished(totalBytes, fileName, appName);
                break;
            case "onInstalled":
                listener.onInstalled(fileName, appName);
                break;
            case "onIdle":
                listener.onIdle();
                break;
            // Unknown method names are ignored silently.
            default:
                break;
        }
    }

    /** Builds the call and hands it to the main thread (runs it at once when already there). */
    public static class TaskBuilder {
        private AppDownloadListener listener;
        private String methodName;
        private long totalBytes;
        private long currBytes;
        private String fileName;
        private String appName;

        public TaskBuilder setListener(AppDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public TaskBuilder setMethodName(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public TaskBuilder setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
            return this;
        }

        public TaskBuilder setCurrBytes(long currBytes) {
            this.currBytes = currBytes;
            return this;
        }

        public TaskBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public TaskBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public DownloadListenerTask build() {
            DownloadListenerTask task = new DownloadListenerTask(this);
            // On the main thread the listener runs synchronously inside build; from any other
            // thread it runs later, after the post.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                MAIN.post(task);
            }
            // The returned task has already been run or posted; running it again would call the
            // listener a second time.
            return task;
        }
    }
}
