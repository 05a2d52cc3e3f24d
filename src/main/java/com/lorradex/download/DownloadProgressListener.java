package com.lorradex.download;

import com.lorradex.ook.DownloadInfo;

/**
 * 下载进度监听器
 */
public interface DownloadProgressListener {
    /**
     * 进度更新回调
     * @param task 下载任务
     * @param progress 当前进度
     * @param speed 下载速度
     */
    void onProgress(DownloadInfo task, int progress, int speed);
}
