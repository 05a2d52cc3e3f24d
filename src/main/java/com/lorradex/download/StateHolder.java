package com.lorradex.download;

import com.lorradex.kl.DownloadState;
import com.lorradex.ook.DownloadInfo;
import com.lorradex.ook.SegmentInfo;

import java.util.List;

/** Keeps the records and segments of the download tasks by id. */
public interface StateHolder {
    DownloadInfo getInfo(int id);

    void putInfo(DownloadInfo info);

    void removeInfo(int id);

    List<DownloadInfo> getAllInfos();

    List<SegmentInfo> getSegments(int id);

    void putSegments(int id, List<SegmentInfo> segments);

    DownloadState getState();
}
