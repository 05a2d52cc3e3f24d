/*
 * Keeps each task's DownloadInfo in a DownloadStore and its DownloadTask in an in-memory map that
 * task() fills from the store on demand. enqueueTask, startTaskWithOptions and resumeTask reach
 * run(), which clears any pending stop request and hands download() to the given executor or to
 * the shared scheduler. download() reads the body in 8 KB chunks and checks the stopRequests map
 * between chunks. Pause and cancel only post a request there, and the download thread turns it
 * into status -2 or -4 through stopped(). Status numbers are plain ints: 1, 2 and 4 count as
 * running, -3 complete, -1 failed, -2 paused, -4 canceled and 0 idle.
 */
package com.lorradex.dfd;

import android.app.Notification;
import android.util.SparseArray;

import com.lorradex.callback.TaskListener;
import com.lorradex.download.DownloadFactory;
import com.lorradex.download.DownloadManager;
import com.lorradex.download.DownloadStore;
import com.lorradex.download.TaskScheduler;
import com.lorradex.download2.DownloadListenerDispatcher;
import com.lorradex.downloader.DownloadLogger;
import com.lorradex.exception.BaseException;
import com.lorradex.kl.DownloadState;
import com.lorradex.ktm.IDownloadFileUriProvider;
import com.lorradex.ktm.TaskCallback;
import com.lorradex.ktm.TaskConfig;
import com.lorradex.listener.IDownloadListener;
import com.lorradex.ook.DownloadInfo;
import com.lorradex.ook.DownloadTask;
import com.lorradex.ook.SegmentInfo;
import com.lorradex.poy.HttpClient;
import com.lorradex.poy.IDownloadHttpService;
import com.lorradex.queue.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download engine: fetches each task's url over OkHttp into its file on the scheduler's
 * threads, keeps status and progress in the store, and tells the task's listeners through
 * DownloadListenerDispatcher. A paused or retried task resumes from its file's length with a Range
 * request; a new one writes its file from the start.
 */
public class DownloadManagerImpl implements DownloadManager {
    private static final String TAG = "Manager";

    private final DownloadFactory factory = new DownloadFactory();
    /**
     * Every info, segment and state lookup in this class goes through this store.
     */
    private final DownloadStore store = factory.createTaskManager(null);
    /**
     * Guarded by its own monitor; it holds the task objects that carry listeners and callbacks.
     */
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();
    private final SparseArray<TaskConfig> configs = new SparseArray<>();
    private final SparseArray<Notification> notifications = new SparseArray<>();
    private final SparseArray<Boolean> flags = new SparseArray<>();
    /**
     * An id's presence means a stop was asked for; the value true means cancel and false means
     * pause. Guarded by its own monitor.
     */
    private final SparseArray<Boolean> stopRequests = new SparseArray<>();
    /**
     * Copy-on-write so download threads can iterate while registerListener adds.
     */
    private final List<TaskListener> taskListeners = new CopyOnWriteArrayList<>();
    private final IDownloadHttpService httpService = new HttpClient();
    /**
     * Volatile because startService may swap in a new scheduler after releaseAll shut the old one
     * down.
     */
    private volatile TaskScheduler scheduler = factory.createTaskScheduler();
    private volatile boolean keepFileOnCancel;
    private volatile boolean retryOnFailure;

    // Returns the task of id, or null when none was enqueued or inserted.
    private DownloadTask task(int id) {
        // Lookup and insert run under one lock so two threads cannot build two wrappers for one
        // id.
        synchronized (tasks) {
            DownloadTask task = tasks.get(id);
            if (task == null && store.getInfo(id) != null) {
                // Wraps the stored info in a new task, so an id stored only through insertTask can
                // still be started.
                task = new DownloadTask(store.getInfo(id));
                tasks.put(id, task);
            }
            return task;
        }
    }

    private void dispatch(DownloadTask task, int status, BaseException e) {
        // Sends an event without changing the stored status; used alone for events 5, 6 and -6.
        DownloadListenerDispatcher.dispatchEvent(status, task.getListeners(), true, task.getInfo(), e);
    }

    private void setStatus(DownloadTask task, int status, BaseException e) {
        // Each transition also stamps the update time.
        task.getInfo().setStatus(status);
        task.getInfo().setUpdateTime(System.currentTimeMillis());
        dispatch(task, status, e);
    }

    private boolean isStopRequested(int id) {
        synchronized (stopRequests) {
            // Presence alone answers the question; stopped() reads the value to choose between
            // pause and cancel.
            return stopRequests.get(id) != null;
        }
    }

    private void run(DownloadTask task, TaskExecutor executor) {
        int id = task.getInfo().getId();
        synchronized (stopRequests) {
            // Drops a leftover request so a resumed task does not stop at its first chunk.
            stopRequests.remove(id);
        }
        // Set at once, without an event, so isRunning already holds before the worker starts;
        // download() sets it again and dispatches.
        task.getInfo().setStatus(1);
        for (TaskListener listener : taskListeners) {
            listener.onQueue();
        }
        // Retry is decided when the work runs, from the task's own flag or the global one set by
        // configure.
        Runnable work = () -> download(task, task.getInfo().isAutoRetry() || retryOnFailure);
        if (executor != null) {
            executor.execute(work);
        } else {
            // The scheduler is read at this moment, so a task run after startService uses the new
            // pool.
            scheduler.execute(work);
        }
    }

    private void download(DownloadTask task, boolean mayRetry) {
        DownloadInfo info = task.getInfo();
        int id = info.getId();
        setStatus(task, 1, null);
        File file = new File(info.getTargetFilePath());
        File dir = file.getParentFile();
        // Parent folders must exist before FileOutputStream can open the file.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Resumes only when progress was recorded and the file exists, and then trusts the file's
        // length. Example: curBytes 5000 with a 4096-byte file gives offset 4096.
        long offset = info.getCurBytes() > 0 && file.exists() ? file.length() : 0;
        boolean firstStart = offset == 0;
        DownloadLogger.logDebug("download " + info.getUrl() + " from " + offset);
        // The response is closed by try-with-resources on every path, including the early returns.
        try (Response response = httpService.download(info.getUrl(), offset)) {
            // 416 at a non-zero offset counts as success with the file's length as the total.
            if (response.code() == 416 && offset > 0) {
                // The file already holds every byte the server has.
                info.setCurBytes(offset);
                info.setTotalBytes(offset);
                setStatus(task, -3, null);
                if (task.getTaskCallback() != null) {
                    task.getTaskCallback().onTaskFinished(info, true);
                }
                return;
            }
            if (!response.isSuccessful()) {
                // An HTTP error fails at once; only IOException and IllegalArgumentException take
                // the retry path below.
                fail(task, new BaseException(response.code(), "HTTP " + response.code() + " for " + info.getUrl()));
                return;
            }
            // A server that ignores the range answers 200 with the whole body. Then offset becomes
            // 0 and the file is rewritten from the start. Example: offset 4096 with status 200
            // gives append false.
            boolean append = offset > 0 && response.code() == 206;
            if (!append) {
                offset = 0;
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            // Example: 4096 bytes already on disk plus a 6000-byte body gives a total of 10096; an
            // unknown length is stored as -1.
            info.setTotalBytes(length < 0 ? -1 : offset + length);
            info.setCurBytes(offset);
            setStatus(task, 2, null);
            for (TaskListener listener : taskListeners) {
                listener.onBegin(id);
            }
            // firstStart was fixed before the range check, so a resume that the server answered
            // with 200 still skips event 6.
            if (firstStart) {
                dispatch(task, 6, null);
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int n = 0;
                // The stop check runs before each read, so a stop ends the loop with n still
                // holding the last count, or 0 if nothing was read yet.
                while (!isStopRequested(id) && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    info.setCurBytes(info.getCurBytes() + n);
                    // Progress goes to segment index 0 as the running byte count.
                    updateSize(id, 0, info.getCurBytes());
                    // Status 4 and its event are sent once per chunk.
                    setStatus(task, 4, null);
                }
                // -1 means the stream ended; any other value means the loop left because of a stop
                // request.
                if (n != -1) {
                    stopped(task);
                    return;
                }
            }
            // With no Content-Length, the bytes actually received become the total.
            if (info.getTotalBytes() < 0) {
                info.setTotalBytes(info.getCurBytes());
            }
            setStatus(task, -3, null);
            if (firstStart) {
                dispatch(task, -6, null);
            }
            if (task.getTaskCallback() != null) {
                task.getTaskCallback().onTaskFinished(info, true);
            }
        } catch (IOException | IllegalArgumentException e) {
            // Retries once: the nested call passes false, and since curBytes is now above 0 it
            // resumes from the file's length.
            if (mayRetry && !isStopRequested(id)) {
                dispatch(task, 5, new BaseException(-1, e));
                download(task, false);
                return;
            }
            fail(task, new BaseException(-1, e));
        }
    }

    private void fail(DownloadTask task, BaseException e) {
        DownloadLogger.logError(TAG, "download failed: " + e.getMessage());
        setStatus(task, -1, e);
        if (task.getTaskCallback() != null) {
            task.getTaskCallback().onTaskFinished(task.getInfo(), false);
        }
    }

    // A stopped download is either paused (status -2 asked for) or canceled.
    private void stopped(DownloadTask task) {
        int id = task.getInfo().getId();
        boolean cancel;
        synchronized (stopRequests) {
            // The value true means cancel; false, or no entry at all, is treated as a pause.
            cancel = Boolean.TRUE.equals(stopRequests.get(id));
            stopRequests.remove(id);
        }
        if (cancel) {
            canceled(task);
        } else {
            setStatus(task, -2, null);
            for (TaskListener listener : taskListeners) {
                listener.onPause(String.valueOf(id));
            }
        }
    }

    private void canceled(DownloadTask task) {
        if (!keepFileOnCancel) {
            // Removes the file and resets curBytes, so a later start begins at offset 0.
            new File(task.getInfo().getTargetFilePath()).delete();
            task.getInfo().setCurBytes(0);
        }
        setStatus(task, -4, null);
    }

    private boolean isRunning(int status) {
        return status == 1 || status == 2 || status == 4;
    }

    // Asks a running task to stop (cancel or pause); a task not running stops at once.
    private void stop(int id, boolean cancel) {
        DownloadTask task = task(id);
        if (task == null) {
            return;
        }
        // A running task is only flagged and its worker stops between chunks. A task that is not
        // running is canceled here, while a pause of it does nothing.
        if (isRunning(task.getInfo().getStatus())) {
            synchronized (stopRequests) {
                stopRequests.put(id, cancel);
            }
        } else if (cancel) {
            canceled(task);
        }
    }

    @Override
    public void addSegment(SegmentInfo segmentInfo) {
        // Read, append, write back: two concurrent calls for one id can lose a segment.
        List<SegmentInfo> segments = store.getSegments(segmentInfo.getId());
        segments.add(segmentInfo);
        store.putSegments(segmentInfo.getId(), segments);
    }

    @Override
    public void cancelTask(int id) {
        stop(id, true);
    }

    @Override
    public void configure(boolean firstFlag, boolean secondFlag) {
        // firstFlag keeps partial files on cancel; secondFlag allows one retry for every task.
        keepFileOnCancel = firstFlag;
        retryOnFailure = secondFlag;
    }

    @Override
    public void deleteTask(int id) {
        // Read before removeTask, which drops the info from the store.
        DownloadInfo info = store.getInfo(id);
        removeTask(id);
        if (info != null) {
            new File(info.getTargetFilePath()).delete();
        }
    }

    @Override
    public void deleteTasks(List<String> keys) {
        for (String key : keys) {
            // Keys must be decimal ids; any other text throws NumberFormatException.
            deleteTask(Integer.parseInt(key));
        }
    }

    @Override
    public void enqueueTask(DownloadTask downloadTask) {
        DownloadInfo info = downloadTask.getInfo();
        synchronized (tasks) {
            DownloadTask old = tasks.get(info.getId());
            // A task that is already running is not replaced, and the call does nothing.
            if (old != null && isRunning(old.getInfo().getStatus())) {
                return;
            }
            tasks.put(info.getId(), downloadTask);
        }
        // Stored before run so status queries find it at once.
        store.putInfo(info);
        run(downloadTask, null);
    }

    @Override
    public void startService() {
        if (scheduler.isShutdown()) {
            scheduler = factory.createTaskScheduler();
        }
    }

    @Override
    public int findTaskId(String url, String saveFilePath) {
        // The same url and path always give the same id.
        return DownloadInfo.generateId(url, saveFilePath);
    }

    @Override
    public IDownloadFileUriProvider getFileUriProvider(int id) {
        DownloadTask task = task(id);
        return task == null ? null : task.getFileUriProvider();
    }

    @Override
    public DownloadInfo getTaskInfo(int id) {
        return store.getInfo(id);
    }

    @Override
    public void getTaskMeta(int id) {
        DownloadInfo info = store.getInfo(id);
        if (info != null) {
            DownloadLogger.logInfo("task " + info.getKey() + " priority " + info.getPriority() + " path " + info.getPath());
        }
    }

    @Override
    public long getTaskSize(int id) {
        DownloadInfo info = store.getInfo(id);
        // 0 for an unknown id; -1 while a download with unknown length is under way.
        return info == null ? 0 : info.getTotalBytes();
    }

    private interface Match {
        boolean matches(DownloadInfo info);
    }

    /**
     * A linear scan over every stored info.
     */
    private List<DownloadInfo> find(Match match) {
        List<DownloadInfo> found = new ArrayList<>();
        for (DownloadInfo info : store.getAllInfos()) {
            if (match.matches(info)) {
                found.add(info);
            }
        }
        return found;
    }

    @Override
    public List<DownloadInfo> getTasksByFile(String file) {
        return find(info -> info.getTargetFilePath().equals(file));
    }

    @Override
    public List<DownloadInfo> getTasksByName(String name) {
        return find(info -> name != null && name.equals(info.getName()));
    }

    @Override
    public List<DownloadInfo> getTasksByPath(String path) {
        return find(info -> path != null && path.equals(info.getSavePath()));
    }

    @Override
    public List<DownloadInfo> getTasksByTag(String tag) {
        return find(info -> tag != null && tag.equals(info.getTag()));
    }

    @Override
    public List<DownloadInfo> getTasksByUrl(String url) {
        return find(info -> url != null && url.equals(info.getUrl()));
    }

    @Override
    public boolean insertTask(DownloadInfo downloadInfo) {
        // Fails on invalid info and on an id already stored, so the first insert wins.
        if (!isTaskValid(downloadInfo) || store.getInfo(downloadInfo.getId()) != null) {
            return false;
        }
        store.putInfo(downloadInfo);
        return true;
    }

    private int status(int id) {
        DownloadInfo info = store.getInfo(id);
        // An unknown id reads as 0, so isIdle is true for it.
        return info == null ? 0 : info.getStatus();
    }

    @Override
    public boolean isCompleted(int id) {
        return status(id) == -3;
    }

    @Override
    public boolean isDownloading(int id) {
        return isRunning(status(id));
    }

    @Override
    public boolean isFailed(int id) {
        return status(id) == -1;
    }

    @Override
    public boolean isIdle(int id) {
        return status(id) == 0;
    }

    @Override
    public boolean isPaused(int id) {
        return status(id) == -2;
    }

    @Override
    public boolean isReady() {
        return store.getState() == DownloadState.READY;
    }

    @Override
    public boolean isServiceRunning() {
        return !scheduler.isShutdown();
    }

    @Override
    public boolean isTaskValid(DownloadInfo downloadInfo) {
        // The url must be non-empty; the save path and name only need to be non-null.
        return downloadInfo != null && downloadInfo.getUrl() != null && !downloadInfo.getUrl().isEmpty()
                && downloadInfo.getSavePath() != null && downloadInfo.getName() != null;
    }

    @Override
    public void pauseAll() {
        // Covers every stored task; for those not running, stop(id, false) does nothing.
        for (DownloadInfo info : store.getAllInfos()) {
            pauseTask(info.getId());
        }
    }

    @Override
    public void pauseTask(int id) {
        stop(id, false);
    }

    @Override
    public void releaseAll() {
        pauseAll();
        // Pause requests are posted before shutdown; running workers act on them at their next
        // chunk.
        scheduler.shutdown();
    }

    @Override
    public void removeTask(int id) {
        // A running worker is only asked to pause, and still reaches stopped() after the task has
        // left the map and the store.
        stop(id, false);
        synchronized (tasks) {
            tasks.remove(id);
        }
        store.removeInfo(id);
    }

    @Override
    public void removeTasksByUrl(List<String> urls) {
        for (String url : urls) {
            for (DownloadInfo info : getTasksByUrl(url)) {
                removeTask(info.getId());
            }
        }
    }

    @Override
    public void replaceSegments(int id, List<SegmentInfo> segments) {
        store.putSegments(id, segments);
    }

    @Override
    public void restartTask(int id, int type, IDownloadListener listener, TaskExecutor taskExecutor, boolean flag) {
        DownloadInfo info = store.getInfo(id);
        // Only a task that is not running loses its file. A running task reaches startTask, which
        // adds the listener but does not run it again.
        if (info != null && !isRunning(info.getStatus())) {
            new File(info.getTargetFilePath()).delete();
            info.setCurBytes(0);
        }
        startTask(id, type, listener, taskExecutor, flag);
    }

    @Override
    public void resumeTask(int id) {
        DownloadTask task = task(id);
        // A completed task is not run again; others resume from their file's length as download()
        // computes it.
        if (task != null && !isRunning(task.getInfo().getStatus()) && task.getInfo().getStatus() != -3) {
            run(task, null);
        }
    }

    @Override
    public void setAutoRetry(int id, boolean enabled) {
        DownloadInfo info = store.getInfo(id);
        if (info != null) {
            // Read when run() builds the work, so it applies from the next start.
            info.setAutoRetry(enabled);
        }
    }

    @Override
    public void setNotification(int id, Notification notification) {
        synchronized (notifications) {
            notifications.put(id, notification);
        }
    }

    @Override
    public void setTaskConfig(int id, TaskConfig taskConfig) {
        synchronized (configs) {
            configs.put(id, taskConfig);
        }
    }

    @Override
    public void setTaskFlag(int id, boolean flag) {
        synchronized (flags) {
            flags.put(id, flag);
        }
    }

    @Override
    public void setTaskPaused(int id, boolean paused) {
        if (paused) {
            pauseTask(id);
        } else {
            resumeTask(id);
        }
    }

    @Override
    public void setTaskPriority(int id, int priority) {
        DownloadInfo info = store.getInfo(id);
        if (info != null) {
            info.setPriority(priority);
        }
    }

    @Override
    public void setTaskSegments(int id, List<SegmentInfo> segments) {
        store.putSegments(id, segments);
    }

    @Override
    public void setTaskSize(int id, long size) {
        DownloadInfo info = store.getInfo(id);
        if (info != null) {
            info.setTotalBytes(size);
        }
    }

    @Override
    public void startTask(int id, int type, IDownloadListener listener, TaskExecutor taskExecutor, boolean flag) {
        // secondFlag is always false on this path.
        startTaskWithOptions(id, type, listener, taskExecutor, flag, false);
    }

    @Override
    public void startTaskWithOptions(int id, int type, IDownloadListener listener, TaskExecutor taskExecutor, boolean firstFlag, boolean secondFlag) {
        DownloadTask task = task(id);
        if (task == null) {
            return;
        }
        // The listener is added even when the task is already running, so it sees later events.
        task.addListener(listener);
        setTaskFlag(id, firstFlag);
        if (!isRunning(task.getInfo().getStatus())) {
            run(task, taskExecutor);
        }
    }

    @Override
    public void updateSize(int id, int index, long size) {
        // Sets current to start plus size on every segment with that index; download() only ever
        // passes index 0.
        for (SegmentInfo segment : store.getSegments(id)) {
            if (segment.getIndex() == index) {
                segment.setCurrent(segment.getStart() + size);
            }
        }
    }

    @Override
    public void updateTask(DownloadInfo downloadInfo) {
        store.putInfo(downloadInfo);
    }

    @Override
    public void updateTaskRecord(DownloadTask downloadTask) {
        synchronized (tasks) {
            tasks.put(downloadTask.getInfo().getId(), downloadTask);
        }
        store.putInfo(downloadTask.getInfo());
    }

    @Override
    public boolean hasPendingTasks() {
        for (DownloadInfo info : store.getAllInfos()) {
            // Pending means status 0 or 1.
            if (info.getStatus() == 0 || info.getStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveProgress(int id, int first, int second, int third) {
        // The byte counts and time are saved first, then third replaces the status.
        saveProgressWithTime(id, first, second, System.currentTimeMillis());
        DownloadInfo info = store.getInfo(id);
        if (info != null) {
            info.setStatus(third);
        }
    }

    @Override
    public boolean hasActiveTasks() {
        for (DownloadInfo info : store.getAllInfos()) {
            if (isRunning(info.getStatus())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getTaskProgress(int id) {
        DownloadInfo info = store.getInfo(id);
        if (info == null || info.getTotalBytes() <= 0) {
            return 0;
        }
        // Computed in long before the cast. Example: 2500 of 10000 bytes gives 25.
        return (int) (info.getCurBytes() * 100 / info.getTotalBytes());
    }

    @Override
    public TaskCallback getTaskCallback(int id) {
        DownloadTask task = task(id);
        return task == null ? null : task.getTaskCallback();
    }

    @Override
    public List<SegmentInfo> getSegments(int id) {
        return store.getSegments(id);
    }

    // first is the bytes written, second the total bytes, value the time of the update.
    @Override
    public void saveProgressWithTime(int id, int first, int second, long value) {
        DownloadInfo info = store.getInfo(id);
        if (info != null) {
            info.setCurBytes(first);
            info.setTotalBytes(second);
            info.setUpdateTime(value);
        }
    }

    @Override
    public int getTaskState(int id) {
        return status(id);
    }

    @Override
    public List<DownloadInfo> getAllTasks() {
        return store.getAllInfos();
    }

    @Override
    public TaskConfig getTaskConfig(int id) {
        synchronized (configs) {
            return configs.get(id);
        }
    }

    @Override
    public DownloadInfo findTaskByUrl(String url, String saveFilePath) {
        // Looks the task up by the id derived from url and path.
        return store.getInfo(findTaskId(url, saveFilePath));
    }

    @Override
    public void registerListener(TaskListener listener) {
        // A null listener is ignored; the same listener added twice is called twice.
        if (listener != null) {
            taskListeners.add(listener);
        }
    }
}
