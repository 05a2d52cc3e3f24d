/*
 * Declares the host-side feed ad that a wrapper forwards calls to: bidding results, Activity and
 * dialog binding, click-view registration, listeners and callbacks, content getters and teardown.
 * Each method has the same signature as the EventPayload method of that name. EventPayload's
 * getReporter, getPrice, getAdType, getPosition and two event-listener setters have no counterpart
 * here, so a forwarding wrapper has to answer those itself.
 */
package com.lorradex.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.callback.AdCallback;
import com.lorradex.callback.AdLoadListener;
import com.lorradex.handler.ActivityFunctionHandler;
import com.lorradex.listener.AdClickListener;
import com.lorradex.listener.AdShowListener;

import java.util.List;
import java.util.Map;

/**
 * The host's feed ad that BaseFeedAd hands every call on to.
 */
public interface FeedAdSource {
    void notifyWin(Double price);
    void notifyLoss(Double price);
    void notifyLossWithReason(Double price, String reason, String winner);
    void bindActivity(Activity activity);
    /**
     * Returns a handle for an Activity binding; bindActivity makes the same binding without one.
     */
    AdHandle createInteraction(Activity activity);
    void bindDialog(Dialog dialog, Integer[] interactionAreaIds);
    AdHandle createDialogInteraction(Dialog dialog, Integer[] interactionAreaIds);
    /**
     * The same five overloads as EventPayload's, so each one can be forwarded with its arguments
     * unchanged.
     */
    void registerClickViews(ViewGroup parentLayout, View splashButton, AdClickListener listener);
    void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, AdClickListener listener);
    void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, View splashButton, AdClickListener listener);
    void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, List<View> titleTextViews, View splashButton, AdClickListener listener);
    void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, List<View> descViews, List<View> titleTextViews, View splashButton, AdClickListener listener);
    void setLoadListener(AdLoadListener listener);
    void setShowListener(AdShowListener listener);
    void setDownloadHandler(Activity activity, ActivityFunctionHandler functionHandler);
    void setSlotId(String slotId);
    void setCallback(AdCallback callback);
    String getTitle();
    List<AdInfo> getImages();
    /**
     * Returns the ad's settings as an InfoBridge.
     */
    InfoBridge getSettings();
    String getDescription();
    void destroy();
    AdInfo getAdInfo();
    Map<String, Object> getExtras();
    int getAdClass();
    AdMaterial getMaterial();
    String getSource();
    View getView();
    AdConfig getMedia();
    Bitmap getIcon();
    int getWidth();
    String getButtonText();
    int getHeight();
    int getDuration();
    int getStatus();
    AdInfo getCreative();
    void release();
}
