/*
 * Lists the status events of one download task, each carrying the task's DownloadInfo. The failure
 * and retry events also carry the BaseException behind them.
 */
package com.lorradex.listener;

import com.lorradex.exception.BaseException;
import com.lorradex.ook.DownloadInfo;

/** Caller-supplied listener of one download task's status changes. */
public interface IDownloadListener {
    void onPrepare(DownloadInfo info);

    void onStart(DownloadInfo info);

    void onFirstStart(DownloadInfo info);

    void onProgress(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onCanceled(DownloadInfo info);

    void onSuccessed(DownloadInfo info);

    void onFirstSuccess(DownloadInfo info);

    void onFailed(DownloadInfo info, BaseException e);

    void onRetry(DownloadInfo info, BaseException e);

    void onRetryDelay(DownloadInfo info, BaseException e);
}
