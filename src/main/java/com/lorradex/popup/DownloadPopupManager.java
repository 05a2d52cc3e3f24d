/*
 * Couples an optional confirmation dialog with the start of an app download for one ad. The order
 * of calls matters. When showDialog has opened a dialog, start holds its work in pendingStart,
 * which confirm runs and cancel drops. With no dialog open, or for a direct download, start
 * enqueues at once. Every instance enqueues on one static DownloadManager, and each task carries a
 * bridge that forwards the engine's events to this instance's AppDownloadListener group.
 */
package com.lorradex.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lorradex.ad.AdData;
import com.lorradex.ad.AppManageModel;
import com.lorradex.download.DownloadFactory;
import com.lorradex.download.DownloadManager;
import com.lorradex.download3.AppDownloadListener;
import com.lorradex.download3.TTAppDownloadListenerGroup;
import com.lorradex.exception.BaseException;
import com.lorradex.listener.AbsDownloadListener;
import com.lorradex.listener.DownloadDialogListener;
import com.lorradex.listener.StartDownloadListener;
import com.lorradex.ook.DownloadInfo;
import com.lorradex.ook.DownloadTask;
import com.lorradex.utils.Md5Hex;

import java.io.File;

/**
 * Asks with a dialog before an ad's app download and starts it on the shared download engine; the
 * download's progress goes to the added AppDownloadListeners.
 */
public class DownloadPopupManager {
    /**
     * Created once when the class loads and shared by every instance, so all popup managers feed
     * one engine.
     */
    private static final DownloadManager MANAGER = new DownloadFactory().createDownloadService();

    private final Context context;
    private final AdData material;
    private final TTAppDownloadListenerGroup listeners = new TTAppDownloadListenerGroup();
    private boolean directDownload;
    /**
     * Dialogs are on by default; showDialog(true) still shows one when this is turned off.
     */
    private boolean showDownloadDialog = true;
    private int dynamicDialogType;
    private boolean fromNewClickEvent;
    private DownloadDialogListener downloadDialogListener;
    /**
     * Defaults to the plain download wording; setDialogStrategy changes the title and confirm text
     * of dialogs shown after it.
     */
    private DialogStrategy dialogStrategy = new DefaultDialogStrategy();
    /**
     * Non-null only while a dialog is open; start reads it to decide whether to wait for the user.
     */
    private AlertDialog dialog;
    /**
     * The download held back until the open dialog is confirmed. It is cleared on confirm and on
     * cancel, so it runs at most once.
     */
    private Runnable pendingStart;

    public DownloadPopupManager(Context context, AdData material) {
        this.context = context;
        this.material = material;
    }

    /** The download engine every popup manager starts its downloads on. */
    public static DownloadManager getDownloadManager() {
        return MANAGER;
    }

    public void setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
    }

    public void setShowDownloadDialog(boolean showDownloadDialog) {
        this.showDownloadDialog = showDownloadDialog;
    }

    public void setDynamicDialogType(int dynamicDialogType) {
        this.dynamicDialogType = dynamicDialogType;
    }

    public void setFromNewClickEvent(boolean fromNewClickEvent) {
        this.fromNewClickEvent = fromNewClickEvent;
    }

    public void setDownloadDialogListener(DownloadDialogListener downloadDialogListener) {
        this.downloadDialogListener = downloadDialogListener;
    }

    public void setDialogStrategy(DialogStrategy dialogStrategy) {
        this.dialogStrategy = dialogStrategy;
    }

    public void addAppDownloadListener(AppDownloadListener listener) {
        listeners.add(listener);
    }

    /**
     * Shows the download dialog on the activity; false when the dialog is turned off (unless
     * force) or there is no live activity to show it on. Confirm starts the pending download.
     */
    public boolean showDialog(boolean force) {
        // A dialog needs a live Activity window, so any other context, or an activity that is
        // finishing, gets false and no dialog.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return false;
        }
        if (!showDownloadDialog && !force) {
            return false;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(dialogStrategy.getTitle())
                .setPositiveButton(dialogStrategy.getConfirmText(), (d, which) -> {
                    // Cleared first, so a start call made from onConfirm sees no open dialog and
                    // enqueues at once.
                    dialog = null;
                    if (downloadDialogListener != null) {
                        downloadDialogListener.onConfirm();
                    }
                    // Runs the download that start held while the dialog was open. If start was
                    // not called before confirm, nothing starts here, and a later start runs at
                    // once because dialog is now null.
                    if (pendingStart != null) {
                        pendingStart.run();
                        pendingStart = null;
                    }
                })
                .setNegativeButton("Cancel", (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    dialog = null;
                    // The held download is dropped, so cancelling means no download for that start
                    // call.
                    pendingStart = null;
                    if (downloadDialogListener != null) {
                        downloadDialogListener.onCancel();
                    }
                })
                .create();
        dialog.show();
        if (downloadDialogListener != null) {
            downloadDialogListener.onShow();
        }
        return true;
    }

    /**
     * Downloads url into a folder of its own (the url's MD5) in the app's downloads directory, so
     * two urls with one file name don't write one file: at once for a direct download or when no
     * dialog is open, else when the dialog is confirmed.
     */
    public void start(AppManageModel appManageModel, String eventTag, String url, StartDownloadListener startDownloadListener) {
        // A null or empty url does nothing: no download, no held work and no listener call.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Wrapped so it can run now or wait for the dialog's confirm; the file name and target are
        // worked out only when it runs.
        Runnable start = () -> {
            String name = Uri.parse(url).getLastPathSegment();
            // The target is <filesDir>/downloads/<MD5 of url>/<last path segment>. For a url
            // ending in app.apk, the file is app.apk inside that url's own folder, and the task id
            // then follows from the url and that folder.
            DownloadInfo info = new DownloadInfo(url, new File(context.getFilesDir(), "downloads/" + Md5Hex.md5String(url)).getPath(),
                    TextUtils.isEmpty(name) ? "download" : name);
            info.setTag(eventTag);
            // Each task gets a fresh bridge that carries the app name, or null when there is no
            // AppManageModel, to this manager's listener group.
            MANAGER.enqueueTask(new DownloadTask(info).addListener(new AppListenerBridge(
                    appManageModel == null ? null : appManageModel.getAppName())));
            if (startDownloadListener != null) {
                // The id passed on is the one DownloadInfo derives from the url and the save
                // directory.
                startDownloadListener.onStartDownload(url, info.getId());
            }
        };
        // A direct download skips the wait even while a dialog is open. A second start during one
        // open dialog replaces the first held download.
        if (directDownload || dialog == null) {
            start.run();
        } else {
            pendingStart = start;
        }
    }

    // Hands the engine's status changes to the AppDownloadListeners.
    private class AppListenerBridge extends AbsDownloadListener {
        private final String appName;

        AppListenerBridge(String appName) {
            this.appName = appName;
        }

        @Override
        public void onProgress(DownloadInfo info) {
            // Forwards total and current bytes; the total is -1 while the engine has not set it.
            listeners.onDownloadActive(info.getTotalBytes(), info.getCurBytes(), info.getTargetFilePath(), appName);
        }

        @Override
        public void onPause(DownloadInfo info) {
            listeners.onDownloadPaused(info.getTotalBytes(), info.getCurBytes(), info.getTargetFilePath(), appName);
        }

        @Override
        public void onFailed(DownloadInfo info, BaseException e) {
            listeners.onDownloadFailed(info.getTotalBytes(), info.getCurBytes(), info.getTargetFilePath(), appName);
        }

        @Override
        public void onSuccessed(DownloadInfo info) {
            // Finished events pass only the total, with no current byte count.
            listeners.onDownloadFinished(info.getTotalBytes(), info.getTargetFilePath(), appName);
        }

        @Override
        public void onCanceled(DownloadInfo info) {
            // A cancel reaches the listeners as idle, with no bytes, path or app name.
            listeners.onIdle();
        }
    }
}
