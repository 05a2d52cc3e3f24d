/*
 * Download result statuses in the 75004xx block. The private constructor makes the constants below
 * the only instances.
 */
package com.lorradex.status;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 1214, 57})
public final class DownloadStatus extends BaseStatus {
    
    public static final DownloadStatus SUCCESS = new DownloadStatus(7500400, "执行成功");
    public static final DownloadStatus INFO_INCOMPLETE = new DownloadStatus(7500401, "下载信息不全");
    // Code 02 of this block is not defined, so this code jumps to 03.
    public static final DownloadStatus INVALID_URL = new DownloadStatus(7500403, "无效下载地址");
    
    private DownloadStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
