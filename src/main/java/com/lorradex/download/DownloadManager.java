/*
 * Defines the full contract of the download manager. Tasks are enqueued or inserted, then
 * addressed by an integer id for starting, pausing, resuming, restarting, cancelling and deletion,
 * for state queries, and for reading or replacing their segment lists, sizes, progress,
 * configuration and notification. Lookups by URL, path, name, tag or file return lists of
 * DownloadInfo, and a TaskListener can be registered for callbacks.
 */
package com.lorradex.download;

import android.app.Notification;

import com.lorradex.ktm.IDownloadFileUriProvider;
import com.lorradex.listener.IDownloadListener;
import com.lorradex.ktm.TaskCallback;
import com.lorradex.ktm.TaskConfig;
import com.lorradex.callback.TaskListener;
import com.lorradex.ook.DownloadInfo;
import com.lorradex.ook.DownloadTask;
import com.lorradex.ook.SegmentInfo;
import com.lorradex.queue.TaskExecutor;

import java.util.List;

public interface DownloadManager {
    void addSegment(SegmentInfo segmentInfo);

    void cancelTask(int id);

    void configure(boolean firstFlag, boolean secondFlag);

    void deleteTask(int id);

    /**
     * Bulk deletion is keyed by strings, unlike deleteTask, which takes an integer id.
     */
    void deleteTasks(List<String> keys);

    void enqueueTask(DownloadTask downloadTask);

    void startService();

    /**
     * Resolves the integer id from a URL plus save path; findTaskByUrl takes the same pair but
     * returns the DownloadInfo instead.
     */
    int findTaskId(String url, String saveFilePath);

    IDownloadFileUriProvider getFileUriProvider(int id);

    DownloadInfo getTaskInfo(int id);

    void getTaskMeta(int id);

    long getTaskSize(int id);

    List<DownloadInfo> getTasksByFile(String file);

    List<DownloadInfo> getTasksByName(String name);

    List<DownloadInfo> getTasksByPath(String path);

    List<DownloadInfo> getTasksByTag(String tag);

    List<DownloadInfo> getTasksByUrl(String url);

    boolean insertTask(DownloadInfo downloadInfo);

    boolean isCompleted(int id);

    boolean isDownloading(int id);
    boolean isFailed(int id);
    boolean isIdle(int id);
    boolean isPaused(int id);
    boolean isReady();
    boolean isServiceRunning();
    boolean isTaskValid(DownloadInfo downloadInfo);

    void pauseAll();
    void pauseTask(int id);
    void releaseAll();
    void removeTask(int id);
    /**
     * Bulk removal takes a list of URLs rather than task ids.
     */
    void removeTasksByUrl(List<String> urls);
    /**
     * replaceSegments and setTaskSegments share one signature: an id with a full list of
     * SegmentInfo.
     */
    void replaceSegments(int id, List<SegmentInfo> segments);

    /**
     * Has the same parameter list as startTask.
     */
    void restartTask(int id, int type, IDownloadListener listener, TaskExecutor taskExecutor, boolean flag);
    void resumeTask(int id);

    void setAutoRetry(int id, boolean enabled);
    void setNotification(int id, Notification notification);

    void setTaskConfig(int id, TaskConfig taskConfig);

    void setTaskFlag(int id, boolean flag);
    void setTaskPaused(int id, boolean paused);
    void setTaskPriority(int id, int priority);
    void setTaskSegments(int id, List<SegmentInfo> segments);
    void setTaskSize(int id, long size);
    void startTask(int id, int type, IDownloadListener listener, TaskExecutor taskExecutor, boolean flag);
    /**
     * Takes startTask's arguments plus a second trailing boolean flag.
     */
    void startTaskWithOptions(int id, int type, IDownloadListener listener, TaskExecutor taskExecutor, boolean firstFlag, boolean secondFlag);
    void updateSize(int id, int index, long size);
    void updateTask(DownloadInfo downloadInfo);
    void updateTaskRecord(DownloadTask downloadTask);

    boolean hasPendingTasks();

    void saveProgress(int id, int first, int second, int third);



    boolean hasActiveTasks();

    int getTaskProgress(int id);

    TaskCallback getTaskCallback(int id);

    List<SegmentInfo> getSegments(int id);

    /**
     * Matches saveProgress in its first three arguments, but the last one is a long.
     */
    void saveProgressWithTime(int id, int first, int second, long value);

    int getTaskState(int id);

    List<DownloadInfo> getAllTasks();

    TaskConfig getTaskConfig(int id);

    DownloadInfo findTaskByUrl(String url, String saveFilePath);
    void registerListener(TaskListener listener);



}
