/*
 * Holds one download's identity and its live state. url, savePath, name and id are fixed at
 * construction. Status, byte counts, priority, retry flag and update time are volatile, so a write
 * on one thread is seen by readers on another. The record doubles as the task's TaskMeta, keyed by
 * its id and pointing at the target file.
 */
package com.lorradex.ook;

import com.lorradex.download.TaskMeta;

import java.io.File;

/**
 * One download task's record: url, target file, status (the dispatcher's codes: 0 idle, 1 prepare,
 * 2 start, 4 downloading, -1 failed, -2 paused, -3 done, -4 canceled) and progress in bytes.
 */
public class DownloadInfo implements TaskMeta {
    private final int id;
    private final String url;
    private final String savePath;
    private final String name;
    private String tag;
    private volatile int status;
    private volatile long curBytes;
    /**
     * -1 while the total size is not yet known.
     */
    private volatile long totalBytes = -1;
    private volatile int priority;
    private volatile boolean autoRetry;
    private volatile long updateTime;

    public DownloadInfo(String url, String savePath, String name) {
        // The id depends only on url and savePath, so the same url saved into the same directory
        // gets the same id whatever the file name.
        this.id = generateId(url, savePath);
        this.url = url;
        this.savePath = savePath;
        this.name = name;
    }

    /** The id a task gets from its url and save directory. */
    public static int generateId(String url, String savePath) {
        // The id is the String hash of url, "|" and savePath joined, so it may be any int,
        // negative included.
        return (url + "|" + savePath).hashCode();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getName() {
        return name;
    }

    public String getTargetFilePath() {
        // The target path is savePath joined with name through java.io.File.
        return new File(savePath, name).getPath();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String getKey() {
        // The key is the id in decimal text, so an equal url and savePath give an equal key.
        return String.valueOf(id);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getPath() {
        // This is the full target file path, not the savePath directory.
        return getTargetFilePath();
    }
}
