/*
 * Bundles a DownloadInfo with the listeners, the optional callback and the file-URI provider that
 * go with it into the download engine. The add and set methods return this, so a task can be built
 * in one chained expression.
 */
package com.lorradex.ook;

import android.util.SparseArray;

import com.lorradex.ktm.IDownloadFileUriProvider;
import com.lorradex.ktm.TaskCallback;
import com.lorradex.listener.IDownloadListener;

/** A task to enqueue: its record, its listeners (keyed by hash code) and optional hooks. */
public class DownloadTask {
    private final DownloadInfo info;
    private final SparseArray<IDownloadListener> listeners = new SparseArray<>();
    private TaskCallback taskCallback;
    private IDownloadFileUriProvider fileUriProvider;

    public DownloadTask(DownloadInfo info) {
        this.info = info;
    }

    public DownloadInfo getInfo() {
        return info;
    }

    public DownloadTask addListener(IDownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                // Listeners are keyed by hashCode. Adding the same listener twice keeps one entry,
                // and another listener with an equal hash replaces the earlier one.
                listeners.put(listener.hashCode(), listener);
            }
        }
        return this;
    }

    public SparseArray<IDownloadListener> getListeners() {
        // The live array is returned, not a copy; addListener writes to it while holding the
        // array's own monitor.
        return listeners;
    }

    public TaskCallback getTaskCallback() {
        return taskCallback;
    }

    public DownloadTask setTaskCallback(TaskCallback taskCallback) {
        this.taskCallback = taskCallback;
        return this;
    }

    public IDownloadFileUriProvider getFileUriProvider() {
        return fileUriProvider;
    }

    public DownloadTask setFileUriProvider(IDownloadFileUriProvider fileUriProvider) {
        this.fileUriProvider = fileUriProvider;
        return this;
    }
}
