package com.lorradex.listener;

/** Caller-supplied listener told when a download was started, with its task id. */
public interface StartDownloadListener {
    void onStartDownload(String url, int taskId);
}
