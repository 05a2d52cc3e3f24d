/*
 * Holds one download click's state: values fixed at construction, such as the url, event tag and
 * popup manager, plus flags, listeners and config that callers set afterwards through the
 * ClickContext setters. Only the url, tag, popup manager, click-button flag, status listener and
 * app info have getters; the other values are stored as given.
 */
package com.lorradex.click;

import android.content.Context;

import com.lorradex.ad.AdData;
import com.lorradex.ad.AppInfo;
import com.lorradex.ad.DownloadConfHolder;
import com.lorradex.convert.DialogConvertListener;
import com.lorradex.popup.DownloadPopupManager;
import com.lorradex.status.DownloadStatusChangeListener;

import java.util.Map;

/** The context of one download click, built by AppDownloadAction. */
public class ClickContextImpl implements ClickContext {
    private final AdData material;
    private final Context context;
    private final String eventTag;
    private final DownloadPopupManager popupManager;
    private final String downloadUrl;
    private final boolean updateDownloadModel;
    private final Map<String, Object> outputs;
    private final boolean fromLandingPage;
    /**
     * The mutable fields start as false, 0 or null until their setter runs.
     */
    private boolean clickButton;
    private boolean openMarketIntercept;
    private int clickType;
    private DownloadStatusChangeListener downloadStatusListener;
    private boolean convertFromLandingPage;
    private int needCheckCompliance;
    private DialogConvertListener dialogConvertListener;
    private DownloadConfHolder downloadConf;
    /**
     * Stays null until setAppInfo, so getAppInfo returns null for a click whose app was never set.
     */
    private AppInfo appInfo;

    /**
     * Takes every argument as given, without null checks or copying; the outputs map stays the
     * caller's own.
     */
    public ClickContextImpl(AdData material, Context context, String eventTag, DownloadPopupManager popupManager,
                            String downloadUrl, boolean updateDownloadModel, Map<String, Object> outputs,
                            boolean fromLandingPage) {
        this.material = material;
        this.context = context;
        this.eventTag = eventTag;
        this.popupManager = popupManager;
        this.downloadUrl = downloadUrl;
        this.updateDownloadModel = updateDownloadModel;
        this.outputs = outputs;
        this.fromLandingPage = fromLandingPage;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getEventTag() {
        return eventTag;
    }

    @Override
    public DownloadPopupManager getDownloadPopupManager() {
        return popupManager;
    }

    @Override
    public boolean isClickButton() {
        return clickButton;
    }

    @Override
    public DownloadStatusChangeListener getDownloadStatusListener() {
        return downloadStatusListener;
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void setClickButton(boolean clickButton) {
        this.clickButton = clickButton;
    }

    /**
     * Stores the flag and click type together; a click type from ClickContext.getClickType is 0
     * when outputs has no numeric "click_type", and a value such as 2.0 there becomes 2.
     */
    @Override
    public void setOpenMarketInterceptForDsp(boolean intercept, int clickType) {
        this.openMarketIntercept = intercept;
        this.clickType = clickType;
    }

    @Override
    public void setDownloadStatusListener(DownloadStatusChangeListener listener) {
        this.downloadStatusListener = listener;
    }

    @Override
    public void setConvertFromLandingPage(boolean convertFromLandingPage) {
        this.convertFromLandingPage = convertFromLandingPage;
    }

    @Override
    public void setNeedCheckCompliance(int needCheckCompliance) {
        // The compliance setting is an int kept as passed, with no range check.
        this.needCheckCompliance = needCheckCompliance;
    }

    @Override
    public void setDialogToLandingPageConvert(DialogConvertListener listener) {
        this.dialogConvertListener = listener;
    }

    @Override
    public void setDownloadConf(DownloadConfHolder downloadConf) {
        this.downloadConf = downloadConf;
    }
}
