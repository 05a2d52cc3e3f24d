/*
 * Wraps another EventPayload and forwards each overridden call to it. It covers the same calls as
 * BaseFeedAd plus the reporter, the two event listener setters, price, ad type and position.
 * Because delegate is itself an EventPayload, the wrapped object can be a BaseFeedAd or another
 * FeedAdWrapper, so calls travel down each layer to the innermost payload. Nothing here logs or
 * holds state beyond delegate, so a subclass changes behaviour only by overriding these methods.
 */
package com.lorradex.feed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.bridge.AdConfig;
import com.lorradex.bridge.AdHandle;
import com.lorradex.bridge.AdInfo;
import com.lorradex.bridge.AdMaterial;
import com.lorradex.bridge.EventPayload;
import com.lorradex.bridge.InfoBridge;
import com.lorradex.events.EventDispatcher;
import com.lorradex.events.SimpleEventSender;
import com.lorradex.handler.ActivityFunctionHandler;
import com.lorradex.callback.AdCallback;
import com.lorradex.callback.AdLoadListener;
import com.lorradex.annotation.Metadata;
import com.lorradex.report.AdReporter;
import com.lorradex.listener.AdClickListener;
import com.lorradex.listener.AdShowListener;

import java.util.List;
import java.util.Map;

@Metadata(value = {0, 1, 1290, 36})
public abstract class FeedAdWrapper
        extends EventPayload {

    // Final and set only by the constructor. With no null check, a null payload makes the first
    // forwarded call throw NullPointerException.
    public final EventPayload delegate;

    @Override
    public void notifyWin(Double price) {
        delegate.notifyWin(price);
    }

    @Override
    public void notifyLoss(Double price) {
        delegate.notifyLoss(price);
    }

    @Override
    public void notifyLossWithReason(Double price, String reason, String winner) {
        delegate.notifyLossWithReason(price, reason, winner);
    }

    @Override
    public void bindActivity(Activity activity) {
        delegate.bindActivity(activity);
    }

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

    // The reporter comes from the wrapped payload, not from this object. A chain of wrappers
    // returns whatever the innermost payload reports unless a subclass overrides this.
    @Override
    public AdReporter getReporter() {
        return delegate.getReporter();
    }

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

    // Both event listener setters hand the dispatcher to the wrapped payload. When that payload is
    // a BaseFeedAd, which does not override these setters, the inherited EventPayload handling
    // applies rather than the FeedAdSource.
    @Override
    public void setEventListener(EventDispatcher dispatcher) {
        delegate.setEventListener(dispatcher);
    }

    @Override
    public void setSimpleEventListener(SimpleEventSender simpleDispatcher) {
        delegate.setSimpleEventListener(simpleDispatcher);
    }

    @Override
    public void setCallback(AdCallback callback) {
        delegate.setCallback(callback);
    }

    // The primitive double is read from the wrapped payload on each call, with no caching here.
    @Override
    public double getPrice() {
        return delegate.getPrice();
    }

    // Subclasses must pass the payload to wrap; it cannot be swapped later.
    public FeedAdWrapper(EventPayload delegate) {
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

    // Unwraps one layer only. Reaching the innermost source of a chain means calling getDelegate
    // repeatedly, and a BaseFeedAd layer returns a FeedAdSource instead.
    public EventPayload getDelegate() {
        return delegate;
    }

    @Override
    public InfoBridge getSettings() {
        return delegate.getSettings();
    }

    @Override
    public String getDescription() {
        return delegate.getDescription();
    }

    // Only the wrapped payload is destroyed. delegate is not cleared, so later calls still reach
    // it.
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

    // Ad type and position come from the wrapped payload. BaseFeedAd does not override them, so
    // over that class they come from the inherited EventPayload version.
    @Override
    public int getAdType() {
        return delegate.getAdType();
    }

    // Unlike BaseFeedAd, this returns the view without logging, so a chain over a BaseFeedAd logs
    // once, at that inner layer.
    @Override
    public View getView() {
        return delegate.getView();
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

    @Override
    public int getDuration() {
        return delegate.getDuration();
    }

    @Override
    public int getPosition() {
        return delegate.getPosition();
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
