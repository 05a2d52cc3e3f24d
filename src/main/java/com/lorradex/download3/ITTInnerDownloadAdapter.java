/*
 * Declares what a download adapter must offer: setup through init, configuration flags, status
 * changes driven by a JSONObject, cancellation, ad-click handling, forwarding of the Activity
 * lifecycle, and registration of AppDownloadListener and event-log handlers. The interface leaves
 * the order and interaction of these calls to its implementations.
 */
package com.lorradex.download3;

import android.app.Activity;

import com.lorradex.ad.AdData;
import com.lorradex.video.VideoAd;
import com.lorradex.util.EventLogs;

import java.util.Map;

import org.json.JSONObject;

public interface ITTInnerDownloadAdapter {

    /**
     * 初始化adapter
     */
    void init();

    boolean isAppMarketConvert();

    void setCheckReplaceDialogWithLp(boolean checkReplaceDialogWithLp);

    /**
     * 合规检测
     */
    void setCheckCompliance(int checkCompliance);

    /**
     * 调整下载状态
     */
    void changeDownloadStatus(JSONObject statusParams, boolean enabled);

    /**
     * 停止本次下载
     */
    void cancelDownload();

    /**
     * 设立回调，关注下载器状态
     *
     * @param listener 下载状态回调
     */
    void addAppDownloadListener(AppDownloadListener listener);

    /**
     * 设置viewIsButton
     */
    void setClickViewIsButton(boolean clickViewIsButton);

    void handleAdClick(AdData adData, boolean enabled);

    void setActivity(Activity activity, boolean enabled);

    Map<String, Object> getParam();

    boolean hasShowDLFactorsCard();

    void setShowDLFactorsCard(boolean showDLFactorsCard);

    void setOpenMarketInterceptorForDSP(boolean openMarketInterceptor);

    void setVideoDataListener(VideoAd.VideoDataListener listener);

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * Overloads the single-argument addAppDownloadListener with a boolean; the interface does not
     * say how that flag changes registration.
     */
    void addAppDownloadListener(AppDownloadListener listener, boolean enabled);
    /**
     * Handlers are registered per int type, and the interface gives no meaning to the type values.
     */
    void addOnEventLogHandler(int type, EventLogs.EventLogHandler handler);
}
