/*
 * Gives every IDownloadListener callback an empty body, so a subclass overrides only the events it
 * cares about and the others are ignored.
 */
package com.lorradex.listener;

import com.lorradex.exception.BaseException;
import com.lorradex.ook.DownloadInfo;

/** Download listener base whose callbacks do nothing; subclasses override the ones they need. */
public abstract class AbsDownloadListener implements IDownloadListener {
    public void onIntercept(DownloadInfo info) {
    }

    @Override
    public void onPrepare(DownloadInfo info) {
    }

    @Override
    public void onStart(DownloadInfo info) {
    }

    @Override
    public void onFirstStart(DownloadInfo info) {
    }

    @Override
    public void onProgress(DownloadInfo info) {
    }

    @Override
    public void onPause(DownloadInfo info) {
    }

    @Override
    public void onCanceled(DownloadInfo info) {
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
    }

    @Override
    public void onFirstSuccess(DownloadInfo info) {
    }

    /**
     * The exception arrives with the info, and the default body drops both.
     */
    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
    }

    @Override
    public void onRetry(DownloadInfo info, BaseException e) {
    }

    @Override
    public void onRetryDelay(DownloadInfo info, BaseException e) {
    }
}
