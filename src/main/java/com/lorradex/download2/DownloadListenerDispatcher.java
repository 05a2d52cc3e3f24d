/*
 * Delivers one download status change to every registered listener by mapping an integer status
 * code to one callback per listener. The caller passes its shared listener map, which is copied
 * under the map's own lock and then walked outside it. Nothing is returned, and any throwable
 * raised while dispatching ends the call without being reported.
 */
package com.lorradex.download2;

import android.util.SparseArray;

import com.lorradex.exception.BaseException;
import com.lorradex.listener.AbsDownloadListener;
import com.lorradex.listener.ExtraDownloadListener;
import com.lorradex.listener.IDownloadListener;
import com.lorradex.ook.DownloadInfo;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 914, 58})
public class DownloadListenerDispatcher {

    /**
     *      将下载状态变更分发给所有监听器, 分发过程中的异常会被忽略
     *
     * @param taskStatus 下载器的当前状态
     * @param mainThreadListeners 需要通知的监听器
     * @param isDownloadThread 为 false 时不进行分发
     * @param downloadInfo 下载器基础信息
     * @param e 下载器的异常
     *
     *   -7      onIntercept(downloadInfo), 仅限 AbsDownloadListener
     *   -6      onFirstSuccess(downloadInfo)
     *   -5, -2  onPause(downloadInfo)
     *   -4      onCanceled(downloadInfo)
     *   -3      onSuccessed(downloadInfo)
     *   -1      onFailed(downloadInfo, e)
     *   1       onPrepare(downloadInfo)
     *   2       onStart(downloadInfo)
     *   4       onProgress(downloadInfo)
     *   5       onRetry(downloadInfo, e)
     *   6       onFirstStart(downloadInfo)
     *   7       onRetryDelay(downloadInfo, e)
     *   11      onExtraEvent(downloadInfo), 仅限 ExtraDownloadListener
     */
    public static void dispatchEvent(
            int taskStatus,
            SparseArray<IDownloadListener> mainThreadListeners,
            boolean isDownloadThread,
            DownloadInfo downloadInfo,
            BaseException e
    ) {
        // The try covers the whole loop, so an exception thrown by one listener also stops
        // delivery to every listener after it in key order.
        try {
            if (!isDownloadThread || mainThreadListeners == null) {
                return;
            }
            if (mainThreadListeners.size() > 0) {
                SparseArray<IDownloadListener> cloneListeners;
                // The clone is taken while holding the map's monitor and the callbacks run on the
                // copy outside it. A callback that changes the original map therefore does not
                // change the entries visited in this pass.
                synchronized (mainThreadListeners) {
                    cloneListeners = mainThreadListeners.clone();
                }
                for (int i = 0; i < cloneListeners.size(); i++) {
                    // SparseArray keys are not contiguous, so the loop walks positions 0 to size-1
                    // and looks each listener up by the key stored there. A null value at a key is
                    // skipped.
                    int index = cloneListeners.keyAt(i);
                    IDownloadListener downloadListener = cloneListeners.get(index);
                    if (downloadListener == null) {
                        continue;
                    }
                    // A code with no case, such as 3 or 8, matches nothing and notifies no one.
                    // Codes -5 and -2 both lead to onPause.
                    switch (taskStatus) {
                        case -7:
                            // For -7 only AbsDownloadListener instances are called; listeners of
                            // any other type are passed over without notice.
                            if (downloadListener instanceof AbsDownloadListener) {
                                ((AbsDownloadListener) downloadListener).onIntercept(downloadInfo);
                            }
                            break;
                        case -6:
                            downloadListener.onFirstSuccess(downloadInfo);
                            break;
                        case -5:
                        case -2:
                            downloadListener.onPause(downloadInfo);
                            break;
                        case -4:
                            downloadListener.onCanceled(downloadInfo);
                            break;
                        case -3:
                            downloadListener.onSuccessed(downloadInfo);
                            break;
                        case -1:
                            // The exception argument is forwarded exactly as received, and it may
                            // be null.
                            downloadListener.onFailed(downloadInfo, e);
                            break;
                        case 1:
                            downloadListener.onPrepare(downloadInfo);
                            break;
                        case 2:
                            downloadListener.onStart(downloadInfo);
                            break;
                        case 4:
                            downloadListener.onProgress(downloadInfo);
                            break;
                        case 5:
                            downloadListener.onRetry(downloadInfo, e);
                            break;
                        case 6:
                            downloadListener.onFirstStart(downloadInfo);
                            break;
                        case 7:
                            downloadListener.onRetryDelay(downloadInfo, e);
                            break;
                        case 11:
                            // For 11 only ExtraDownloadListener instances receive the event.
                            if (downloadListener instanceof ExtraDownloadListener) {
                                ((ExtraDownloadListener) downloadListener).onExtraEvent(downloadInfo);
                            }
                            break;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
