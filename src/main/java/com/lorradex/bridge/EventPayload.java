/*
 * Declares, as abstract methods, the full surface of an ad that the event dispatcher and the host
 * work with: bidding results, binding to an Activity or dialog, click-view registration, listeners
 * and callbacks, content and layout facts, and teardown. It repeats every FeedAdSource method and
 * adds getReporter, getPrice, getAdType, getPosition and the two event-listener setters. A
 * subclass can therefore forward the shared methods to a FeedAdSource and answer the added ones
 * itself.
 */
package com.lorradex.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.callback.AdCallback;
import com.lorradex.callback.AdLoadListener;
import com.lorradex.events.EventDispatcher;
import com.lorradex.events.SimpleEventSender;
import com.lorradex.handler.ActivityFunctionHandler;
import com.lorradex.listener.AdClickListener;
import com.lorradex.listener.AdShowListener;
import com.lorradex.report.AdReporter;

import java.util.List;
import java.util.Map;

/** An ad whose lifecycle events EventDispatcher sends; feed ads extend it. */
public abstract class EventPayload {
    /**
     * Bid outcomes take a boxed Double, so the types allow a null price; the reason variant also
     * names the winner.
     */
    public abstract void notifyWin(Double price);
    public abstract void notifyLoss(Double price);
    public abstract void notifyLossWithReason(Double price, String reason, String winner);
    public abstract void bindActivity(Activity activity);
    /**
     * The create variants return an AdHandle for the binding, while the bind variants return
     * nothing.
     */
    public abstract AdHandle createInteraction(Activity activity);
    public abstract void bindDialog(Dialog dialog, Integer[] interactionAreaIds);
    public abstract AdHandle createDialogInteraction(Dialog dialog, Integer[] interactionAreaIds);
    public abstract AdReporter getReporter();
    /**
     * Five overloads, from a splash button alone up to clickable, creative, description and title
     * views; the click listener always comes last.
     */
    public abstract void registerClickViews(ViewGroup parentLayout, View splashButton, AdClickListener listener);
    public abstract void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, AdClickListener listener);
    public abstract void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, View splashButton, AdClickListener listener);
    public abstract void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, List<View> titleTextViews, View splashButton, AdClickListener listener);
    public abstract void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, List<View> descViews, List<View> titleTextViews, View splashButton, AdClickListener listener);
    public abstract void setLoadListener(AdLoadListener listener);
    public abstract void setShowListener(AdShowListener listener);
    public abstract void setDownloadHandler(Activity activity, ActivityFunctionHandler functionHandler);
    public abstract void setSlotId(String slotId);
    /**
     * Both event setters are declared here and not in FeedAdSource, so a forwarding subclass must
     * handle them itself.
     */
    public abstract void setEventListener(EventDispatcher dispatcher);
    public abstract void setSimpleEventListener(SimpleEventSender simpleDispatcher);
    public abstract void setCallback(AdCallback callback);
    /**
     * Price is read as a primitive double, unlike the boxed Double the bid outcome methods take.
     */
    public abstract double getPrice();
    public abstract String getTitle();
    public abstract List<AdInfo> getImages();
    public abstract InfoBridge getSettings();
    public abstract String getDescription();
    public abstract void destroy();
    public abstract AdInfo getAdInfo();
    public abstract Map<String, Object> getExtras();
    public abstract int getAdClass();
    public abstract AdMaterial getMaterial();
    public abstract String getSource();
    public abstract int getAdType();
    public abstract View getView();
    public abstract AdConfig getMedia();
    public abstract Bitmap getIcon();
    public abstract int getWidth();
    public abstract String getButtonText();
    public abstract int getHeight();
    public abstract int getDuration();
    public abstract int getPosition();
    public abstract int getStatus();
    public abstract AdInfo getCreative();
    public abstract void release();
}
