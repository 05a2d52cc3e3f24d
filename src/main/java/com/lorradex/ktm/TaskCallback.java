package com.lorradex.ktm;

import com.lorradex.ook.DownloadInfo;

/** Caller-supplied hook told when a task has finished, either way. */
public interface TaskCallback {
    void onTaskFinished(DownloadInfo info, boolean success);
}
