/*
 * Implements the SDK's inner download adapter for one ad: each click builds a
 * DownloadPopupManager, and the shared DownloadManager is then driven by the task id that the
 * popup's start callback reports. The setters store flags that getParam reports back. Listeners
 * and event-log handlers collect here, and handleAdClick and logEvent read them.
 * changeDownloadStatus, cancelDownload and onResume act only once a click has started a download,
 * because until then taskId is 0. onDestroy empties both collections, so a later click reaches
 * none of the earlier listeners.
 */
package com.lorradex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.lorradex.ad.AdData;
import com.lorradex.download.DownloadManager;
import com.lorradex.download3.AppDownloadListener;
import com.lorradex.download3.ITTInnerDownloadAdapter;
import com.lorradex.popup.DownloadPopupManager;
import com.lorradex.util.EventLogs;
import com.lorradex.video.VideoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The download side of one ad: a click downloads the ad's url (asking first unless the click was
 * on the button), the added listeners follow it, and it can be paused, resumed and canceled.
 */
class AppDownloadAdapter implements ITTInnerDownloadAdapter {
    /**
     * Used for the popup only when no Activity has been set or setActivity disabled it.
     */
    private final Context context;
    private final AdData material;
    private final String adType;
    /**
     * Handlers keyed by event type; logEvent reads only the TYPE_DOWNLOAD entry.
     */
    private final SparseArray<EventLogs.EventLogHandler> eventLogHandlers = new SparseArray<>();
    /**
     * Copied into each new popup at click time, so a listener added after a click only follows
     * later clicks.
     */
    private final List<AppDownloadListener> listeners = new ArrayList<>();
    private Activity activity;
    private boolean clickViewIsButton;
    private boolean checkReplaceDialogWithLp;
    private int checkCompliance;
    private boolean showDLFactorsCard;
    private boolean openMarketInterceptor;
    private VideoAd.VideoDataListener videoDataListener;
    /**
     * 0 means no download has started yet. Each click's start callback overwrites it, so pause,
     * resume and cancel act on the latest download.
     */
    private int taskId;

    AppDownloadAdapter(Context context, AdData material, String adType) {
        this.context = context;
        this.material = material;
        this.adType = adType;
    }

    /**
     * Events are dropped silently unless a TYPE_DOWNLOAD handler was registered.
     */
    private void logEvent(String event) {
        EventLogs.EventLogHandler handler = eventLogHandlers.get(EventLogs.TYPE_DOWNLOAD);
        if (handler != null) {
            handler.onEventLog(EventLogs.TYPE_DOWNLOAD, event);
        }
    }

    /**
     * Looked up on every call rather than cached, so every adapter talks to the same shared
     * manager.
     */
    private DownloadManager manager() {
        return DownloadPopupManager.getDownloadManager();
    }

    @Override
    public void init() {
        logEvent("init");
    }

    @Override
    public boolean isAppMarketConvert() {
        return false;
    }

    @Override
    public void setCheckReplaceDialogWithLp(boolean checkReplaceDialogWithLp) {
        this.checkReplaceDialogWithLp = checkReplaceDialogWithLp;
    }

    @Override
    public void setCheckCompliance(int checkCompliance) {
        this.checkCompliance = checkCompliance;
    }

    /** Pauses a running download or resumes a stopped one; nothing when not enabled. */
    @Override
    public void changeDownloadStatus(JSONObject statusParams, boolean enabled) {
        // Skipped when disabled or before any download has a task id.
        if (!enabled || taskId == 0) {
            return;
        }
        // Toggles the task: a running task is paused, and any other state, paused included, is
        // resumed.
        if (manager().isDownloading(taskId)) {
            manager().pauseTask(taskId);
        } else {
            manager().resumeTask(taskId);
        }
    }

    @Override
    public void cancelDownload() {
        if (taskId != 0) {
            manager().cancelTask(taskId);
        }
    }

    @Override
    public void addAppDownloadListener(AppDownloadListener listener) {
        addAppDownloadListener(listener, true);
    }

    @Override
    public void setClickViewIsButton(boolean clickViewIsButton) {
        this.clickViewIsButton = clickViewIsButton;
    }

    @Override
    public void handleAdClick(AdData adData, boolean enabled) {
        // The ad passed in wins; a null one falls back to the material given at construction.
        AdData ad = adData != null ? adData : material;
        // An Activity set through setActivity is preferred over the constructor's context.
        DownloadPopupManager popup = new DownloadPopupManager(activity != null ? activity : context, ad);
        for (AppDownloadListener listener : listeners) {
            popup.addAppDownloadListener(listener);
        }
        // A click on the button downloads directly; any other click shows the confirmation dialog
        // first.
        popup.setDirectDownload(clickViewIsButton);
        if (!clickViewIsButton) {
            popup.showDialog(false);
        }
        // The callback stores the new task id and logs download_start, so later status calls
        // target this download.
        popup.start(null, adType, ad.getUrl(), (url, id) -> {
            taskId = id;
            logEvent("download_start");
        });
    }

    @Override
    public void setActivity(Activity activity, boolean enabled) {
        // Passing enabled false clears the Activity, so the next click uses the plain context.
        this.activity = enabled ? activity : null;
    }

    @Override
    public Map<String, Object> getParam() {
        // A fresh map is built on each call; before any download task_id reads 0.
        Map<String, Object> param = new HashMap<>();
        param.put("ad_type", adType);
        param.put("task_id", taskId);
        param.put("click_view_is_button", clickViewIsButton);
        param.put("check_compliance", checkCompliance);
        param.put("check_replace_dialog_with_lp", checkReplaceDialogWithLp);
        param.put("open_market_interceptor", openMarketInterceptor);
        return param;
    }

    @Override
    public boolean hasShowDLFactorsCard() {
        return showDLFactorsCard;
    }

    @Override
    public void setShowDLFactorsCard(boolean showDLFactorsCard) {
        this.showDLFactorsCard = showDLFactorsCard;
    }

    @Override
    public void setOpenMarketInterceptorForDSP(boolean openMarketInterceptor) {
        this.openMarketInterceptor = openMarketInterceptor;
    }

    @Override
    public void setVideoDataListener(VideoAd.VideoDataListener listener) {
        this.videoDataListener = listener;
    }

    @Override
    public void onResume() {
        // Unlike changeDownloadStatus, this only resumes a task that is paused and never pauses
        // one.
        if (taskId != 0 && manager().isPaused(taskId)) {
            manager().resumeTask(taskId);
        }
    }

    @Override
    public void onPause() {
        logEvent("pause");
    }

    @Override
    public void onDestroy() {
        // taskId is kept, so cancelDownload and onResume can still reach the last download.
        listeners.clear();
        eventLogHandlers.clear();
    }

    /** Adds the listener for the next click's download; enabled false drops it. */
    @Override
    public void addAppDownloadListener(AppDownloadListener listener, boolean enabled) {
        // Null listeners are ignored as well as disabled ones.
        if (enabled && listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void addOnEventLogHandler(int type, EventLogs.EventLogHandler handler) {
        // A second handler for the same type replaces the first.
        eventLogHandlers.put(type, handler);
    }
}
