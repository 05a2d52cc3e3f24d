/*
 * A StateHolder that can be refilled from SparseArrays of tasks and segment lists plus a
 * DownloadState.
 */
package com.lorradex.download;

import android.util.SparseArray;

import com.lorradex.kl.DownloadState;
import com.lorradex.ook.DownloadInfo;
import com.lorradex.ook.SegmentInfo;

import java.util.List;

public interface DownloadStore extends StateHolder {

    void restoreState(SparseArray<DownloadInfo> tasks,
                      SparseArray<List<SegmentInfo>> segments, DownloadState downloadState);
}
