/*
 * Adapts a FeedAdSource to the EventPayload type by forwarding each overridden call to the source
 * held in delegate. Bidding results, activity and dialog binding, click-view registration,
 * listener and slot setters, the ad's content getters and the destroy and release calls pass
 * straight through. Only getView adds a log line. The class keeps no state besides the delegate,
 * and EventPayload members it does not override, such as getPrice or getReporter, keep their
 * inherited behaviour rather than reaching the source.
 */
package com.lorradex.feed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.bridge.AdHandle;
import com.lorradex.bridge.AdInfo;
import com.lorradex.bridge.AdMaterial;
import com.lorradex.bridge.AdConfig;
import com.lorradex.bridge.EventPayload;
import com.lorradex.bridge.FeedAdSource;
import com.lorradex.bridge.InfoBridge;
import com.lorradex.handler.ActivityFunctionHandler;
import com.lorradex.callback.AdCallback;
import com.lorradex.callback.AdLoadListener;
import com.lorradex.annotation.Metadata;
import com.lorradex.listener.AdClickListener;
import com.lorradex.listener.AdShowListener;
import com.lorradex.log.AdLogger;

import java.util.List;
import java.util.Map;

@Metadata(value = {0, 1, 1290, 57})
public abstract class  BaseFeedAd
        extends EventPayload {

    // Set once by the constructor and never replaced. No method checks it, so a null source makes
    // the first forwarded call throw NullPointerException.
    public final FeedAdSource delegate;

    // The boxed price goes through unchanged, so a null price reaches the source rather than
    // failing here on unboxing.
    @Override
    public void notifyWin(Double price) {
        delegate.notifyWin(price);
    }

    @Override
    public void notifyLoss(Double price) {
        delegate.notifyLoss(price);
    }

    // The reason and winner strings are forwarded as given; this class neither checks nor fills
    // them in.
    @Override
    public void notifyLossWithReason(Double price, String reason, String winner) {
        delegate.notifyLossWithReason(price, reason, winner);
    }

    @Override
    public void bindActivity(Activity activity) {
        delegate.bindActivity(activity);
    }

    // Returns whatever handle the source returns, without wrapping it.
    @Override
    public AdHandle createInteraction(Activity activity) {
        return delegate.createInteraction(activity);
    }

    @Override
    public void bindDialog(Dialog dialog, Integer[] interactionAreaIds) {
        delegate.bindDialog(dialog, interactionAreaIds);
    }

    @Override
    public AdHandle createDialogInteraction(Dialog dialog, Integer[] interactionAreaIds) {
        return delegate.createDialogInteraction(dialog, interactionAreaIds);
    }

    // Each registerClickViews overload calls the source overload with the same parameters, so
    // which views become clickable and how the listener is used is left to the source.
    @Override
    public void registerClickViews(ViewGroup parentLayout, View splashButton, AdClickListener listener) {
        delegate.registerClickViews(parentLayout, splashButton, listener);
    }

    @Override
    public void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, AdClickListener listener) {
        delegate.registerClickViews(parentLayout, clickableViews, creativeViews, listener);
    }

    @Override
    public void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, View splashButton, AdClickListener listener) {
        delegate.registerClickViews(parentLayout, clickableViews, creativeViews, splashButton, listener);
    }

    @Override
    public void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, List<View> titleTextViews, View splashButton, AdClickListener listener) {
        delegate.registerClickViews(parentLayout, clickableViews, creativeViews, titleTextViews, splashButton, listener);
    }

    @Override
    public void registerClickViews(ViewGroup parentLayout, List<View> clickableViews, List<View> creativeViews, List<View> descViews, List<View> titleTextViews, View splashButton, AdClickListener listener) {
        delegate.registerClickViews(parentLayout, clickableViews, creativeViews, descViews, titleTextViews, splashButton, listener);
    }

    // The listener setters keep no copy here; only the source stores the listener, so a second
    // call behaves however the source treats a replacement.
    @Override
    public void setLoadListener(AdLoadListener listener) {
        delegate.setLoadListener(listener);
    }

    @Override
    public void setShowListener(AdShowListener listener) {
        delegate.setShowListener(listener);
    }

    @Override
    public void setDownloadHandler(Activity activity, ActivityFunctionHandler functionHandler) {
        delegate.setDownloadHandler(activity, functionHandler);
    }

    @Override
    public void setSlotId(String slotId) {
        delegate.setSlotId(slotId);
    }

    @Override
    public void setCallback(AdCallback callback) {
        delegate.setCallback(callback);
    }


    // Subclasses must supply the source, since the field is final and has no other setter.
    public BaseFeedAd(FeedAdSource delegate) {
        this.delegate = delegate;
    }


    @Override
    public String getTitle() {
        return delegate.getTitle();
    }

    @Override
    public List<AdInfo> getImages() {
        return delegate.getImages();
    }

    @Override
    public InfoBridge getSettings() {
        return delegate.getSettings();
    }

    @Override
    public String getDescription() {
        return delegate.getDescription();
    }

    // destroy and release both go only to the source, because the wrapper owns nothing else to
    // free. Calling them does not clear delegate.
    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public AdInfo getAdInfo() {
        return delegate.getAdInfo();
    }

    @Override
    public Map<String, Object> getExtras() {
        return delegate.getExtras();
    }

    @Override
    public int getAdClass() {
        return delegate.getAdClass();
    }

    @Override
    public AdMaterial getMaterial() {
        return delegate.getMaterial();
    }

    @Override
    public String getSource() {
        return delegate.getSource();
    }

    // Logs the view under the FeedAd tag before returning it unchanged. String concatenation
    // prints a null view as the text null, so a missing view is still logged and returned.
    @Override
    public View getView() {
        View result = delegate.getView();
        AdLogger.log("FeedAd","3-BaseFeedAd:140016:view="+result);
        return result;
    }

    @Override
    public AdConfig getMedia() {
        return delegate.getMedia();
    }

    @Override
    public Bitmap getIcon() {
        return delegate.getIcon();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public String getButtonText() {
        return delegate.getButtonText();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    // Returns the same object as the public delegate field.
    public FeedAdSource getDelegate() {
        return delegate;
    }

    @Override
    public int getDuration() {
        return delegate.getDuration();
    }

    @Override
    public int getStatus() {
        return delegate.getStatus();
    }

    @Override
    public AdInfo getCreative() {
        return delegate.getCreative();
    }

    @Override
    public void release() {
        delegate.release();
    }
}
