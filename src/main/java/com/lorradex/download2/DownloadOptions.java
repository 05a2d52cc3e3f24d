/*
 * Reads two per-task feature switches from the settings object obtained for the task's id. A null
 * task always yields false.
 */
package com.lorradex.download2;

import com.lorradex.ook.DownloadInfo;
import com.lorradex.setting.DownloadSettings;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 914, 49})
public class DownloadOptions {

    /** 判断该下载任务的配置中是否开启了 head 请求优化 */
    public static boolean isHeadRequestOptimized(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        int id = downloadInfo.getId();
        // Only a stored value of exactly 1 enables the switch, so any other value, for example 2,
        // counts as off.
        return DownloadSettings.obtain(id).optInt("optimize_head_request") == 1;
    }

    /** 判断该下载任务的配置中是否开启了保存路径优化 */
    public static boolean isSavePathOptimized(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        int id = downloadInfo.getId();
        return DownloadSettings.obtain(id).optInt("optimize_save_path") == 1;
    }
}
