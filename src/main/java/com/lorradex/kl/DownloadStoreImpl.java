/*
 * Keeps download task records and their segment lists in memory, both keyed by the id from
 * DownloadInfo.getId. Every read and write of the two maps runs under the instance lock. Segment
 * lists are copied on the way in and on the way out, so a caller never holds the stored list.
 */
package com.lorradex.kl;

import android.util.SparseArray;

import com.lorradex.download.DownloadServiceFactory;
import com.lorradex.download.DownloadStore;
import com.lorradex.ook.DownloadInfo;
import com.lorradex.ook.SegmentInfo;

import java.util.ArrayList;
import java.util.List;

/** In-memory download store: task records and segments keyed by task id. */
public class DownloadStoreImpl implements DownloadStore {
    private final SparseArray<DownloadInfo> tasks = new SparseArray<>();
    private final SparseArray<List<SegmentInfo>> segments = new SparseArray<>();
    private volatile DownloadState state = DownloadState.READY;
    private DownloadServiceFactory.Factory.ManagerConfig config;

    public void setConfig(DownloadServiceFactory.Factory.ManagerConfig config) {
        this.config = config;
    }

    @Override
    public synchronized void restoreState(SparseArray<DownloadInfo> tasks,
                                          SparseArray<List<SegmentInfo>> segments, DownloadState downloadState) {
        // Entries from the snapshot are merged over any existing ones with the same id, and a null
        // snapshot is skipped. Task records are stored as given, while segment lists are copied.
        for (int i = 0; tasks != null && i < tasks.size(); i++) {
            this.tasks.put(tasks.keyAt(i), tasks.valueAt(i));
        }
        for (int i = 0; segments != null && i < segments.size(); i++) {
            this.segments.put(segments.keyAt(i), new ArrayList<>(segments.valueAt(i)));
        }
        // A null state leaves the current one in place, which is READY by default.
        if (downloadState != null) {
            state = downloadState;
        }
    }

    @Override
    public synchronized DownloadInfo getInfo(int id) {
        return tasks.get(id);
    }

    @Override
    public synchronized void putInfo(DownloadInfo info) {
        tasks.put(info.getId(), info);
    }

    @Override
    public synchronized void removeInfo(int id) {
        // Removing a task also drops its segments, so a reused id starts with none.
        tasks.remove(id);
        segments.remove(id);
    }

    @Override
    public synchronized List<DownloadInfo> getAllInfos() {
        List<DownloadInfo> all = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++) {
            all.add(tasks.valueAt(i));
        }
        return all;
    }

    @Override
    public synchronized List<SegmentInfo> getSegments(int id) {
        List<SegmentInfo> list = segments.get(id);
        // An id with no segments yields an empty list rather than null, and edits to the returned
        // copy do not reach the store.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public synchronized void putSegments(int id, List<SegmentInfo> list) {
        segments.put(id, list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    /**
     * This read takes no lock; the field is volatile, so a state set by restoreState is visible to
     * other threads.
     */
    @Override
    public DownloadState getState() {
        return state;
    }
}
