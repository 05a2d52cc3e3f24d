package com.lorradex.listener;

import com.lorradex.ook.DownloadInfo;

/** A download listener that also takes the extra event (status 11). */
public interface ExtraDownloadListener extends IDownloadListener {
    void onExtraEvent(DownloadInfo info);
}
