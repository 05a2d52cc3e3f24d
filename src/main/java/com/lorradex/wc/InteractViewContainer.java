/*
 * Wraps the view built by ControllerFactory for an ad's interaction type, layering optional ripple
 * or tinted backgrounds under it and choosing touch handling from the type string read from
 * MaterialData. Construction runs init, which creates the controller and then calls
 * setupInteraction; with no controller the container stays empty. A finished interaction goes
 * through dismissAfterDelay or activate, which click the widget's dynamic click listener and hide
 * the container unless the ad keeps it visible. The controller is destroyed on release or when the
 * view detaches.
 */
package com.lorradex.wc;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsdk.adconfig.AdConfig;
import com.adsdk.device.DeviceCheck;
import com.adsdk.dynamic.DynamicBaseWidget;
import com.lorradex.log.AdLogger;
import com.adsdk.model.ExtraData;
import com.adsdk.model.MaterialData;
import com.adsdk.touch.DelayedTouchListener;
import com.adsdk.touch.GroupTouchListener;
import com.adsdk.touch.GuideTouchListener;
import com.adsdk.touch.LongPressListener;
import com.adsdk.touch.SceneHelper;
import com.adsdk.touch.SimpleTouchListener;
import com.adsdk.touch.SlideTouchListener;
import com.adsdk.touch.TouchPressListener;
import com.adsdk.touch.ViewGroupTouchListener;
import com.adsdk.widget.CircleLongPressView;
import com.adsdk.widget.ClickSlideUpShakeView;
import com.adsdk.widget.RippleView;
import com.adsdk.widget.ShakeAnimationView;
import com.adsdk.widget.WriggleGuideAnimationView;

public class InteractViewContainer extends FrameLayout implements Interactable {
    public DynamicBaseWidget widget;
    /**
     * Set only by setupInteraction; it stays null for types such as "9" or an unsupported "23",
     * and performDismiss then does nothing.
     */
    public View.OnTouchListener touchListener;
    public Context context;
    public ExtraData extra;
    public MaterialData adData;
    /**
     * Built once in init by ControllerFactory; it may be null, and every later use checks for
     * that.
     */
    public InteractController controller;
    public AdConfig config;
    public RippleView rippleView;
    /**
     * String code matched against literals throughout; it decides background, listener, dismiss
     * delay and clickability.
     */
    public String interactType;
    /**
     * Sticky ads always fail canInteract; the flag is also handed to some listeners.
     */
    public boolean sticky;
    public int variant;
    /**
     * The controller's view, or null when no controller was created, in which case
     * setupInteraction returns without effect.
     */
    public View contentView;
    public SceneHelper sceneHelper;

    /**
     * Without extra data or config, SceneHelper gets null scene info and every cache flag in
     * setupInteraction stays false.
     */
    public InteractViewContainer(Context context, DynamicBaseWidget widget, MaterialData adData) {
        super(context);
        this.context = context;
        this.widget = widget;
        this.adData = adData;
        init();
    }

    public InteractViewContainer(Context context, DynamicBaseWidget widget, MaterialData adData, ExtraData extra, AdConfig config) {
        super(context);
        this.context = context;
        this.widget = widget;
        this.adData = adData;
        this.extra = extra;
        this.config = config;
        init();
    }

    /**
     * Reads adData and config, so the constructors assign those fields before calling it.
     */
    private void init() {
        // Starts transparent; later steps may overwrite the colour, and the last one wins.
        setBackgroundColor(0);
        setClipChildren(false);
        setClipToPadding(false);
        this.interactType = this.adData.getInteractType();
        this.variant = this.adData.getVariant();
        this.sceneHelper = new SceneHelper(this.config == null ? null : this.config.getSceneInfo());
        this.sticky = this.adData.isSticky();
        this.controller = ControllerFactory.create(this.context, this.widget, this.adData, this.extra, this.config);
        if (this.controller != null) {
            this.contentView = this.controller.getView();
            if (this.adData.hasDimBackground()) {
                // Alpha 0x50 dims the area behind the interaction; setupInteraction may replace
                // this colour afterwards.
                setBackgroundColor(Color.parseColor("#50000000"));
            }
            if (TextUtils.equals(this.interactType, "6")) {
                // Type "6" gets a ripple drawn in the custom background colour when one is
                // enabled, otherwise in 60%-alpha black.
                if (this.adData.isCustomColorEnabled() && !TextUtils.isEmpty(this.adData.getBackgroundColor())) {
                    int rippleColor = Color.parseColor("#99000000");
                    try {
                        // If parsing throws, rippleColor keeps the default set just above.
                        rippleColor = MaterialData.parseColor(this.adData.getBackgroundColor());
                    } catch (Exception e) {
                    }
                    this.rippleView = new RippleView(this.context, rippleColor);
                } else {
                    this.rippleView = new RippleView(this.context, Color.parseColor("#99000000"));
                }
                // The ripple sits in its own clipping frame so it stays within bounds even though
                // the container itself does not clip children.
                FrameLayout frameLayout = new FrameLayout(this.context);
                frameLayout.addView(this.rippleView, new LayoutParams(-1, -1));
                frameLayout.setClipChildren(true);
                addView(frameLayout, new LayoutParams(-1, -1));
                // Deferred with post so show() runs on a later UI-thread pass, after the
                // constructor has finished adding views.
                post(new Runnable() {
                    public void run() {
                        InteractViewContainer.getRippleView(InteractViewContainer.this).show();
                    }
                });
            }
            // For types 1, 22, 23, 24 and 25 on supported devices, a full-size tinted view is
            // added before the controller view so it draws beneath it.
            if (isInteractType(this.interactType) && DeviceCheck.isSupported()) {
                int interactBackground = Color.parseColor("#99000000");
                if (this.adData.isCustomColorEnabled() && !TextUtils.isEmpty(this.adData.getBackgroundColor())) {
                    try {
                        interactBackground = MaterialData.parseColor(this.adData.getBackgroundColor());
                    } catch (Exception e) {
                    }
                }
                View interactBackgroundView = new View(this.context);
                interactBackgroundView.setBackgroundColor(interactBackground);
                addView(interactBackgroundView, new LayoutParams(-1, -1));
            }
            // Added last, so the controller view draws above any ripple or tint layer.
            addView(this.controller.getView());
            setupInteraction(this.controller.getView());
            // 0 is View.VISIBLE.
            setVisibility(0);
        }
    }

    private boolean isInteractType(String t) {
        return TextUtils.equals(t, "24") || TextUtils.equals(t, "23") || TextUtils.equals(t, "25") || TextUtils.equals(t, "22") || TextUtils.equals(t, "1");
    }

    // Chooses the touch handling and background for the current interaction type.
    private void setupInteraction(ViewGroup controllerView) {
        if (this.contentView != null) {
            // All three flags mirror config.isCacheEnabled(); each is read only by its own case.
            boolean enableCacheByTime = false;
            boolean enableCacheByVersion = false;
            boolean enableCache = false;
            // interactType must be non-null here, since a switch on a null String throws
            // NullPointerException.
            switch (this.interactType) {
                case "0":
                    if (this.config != null && this.config.isCacheEnabled()) {
                        enableCacheByTime = true;
                    }
                    this.touchListener = new TouchPressListener(this, this.variant, enableCacheByTime, this.sceneHelper);
                    setBackgroundColor(Color.parseColor("#80000000"));
                    break;
                case "1":
                case "6":
                    // When a custom colour is enabled, the background keeps whatever init set,
                    // leaving the colour to the ripple or tint layer.
                    if (!this.adData.isCustomColorEnabled() || TextUtils.isEmpty(this.adData.getBackgroundColor())) {
                        setBackgroundColor(Color.parseColor("#80000000"));
                    }
                    this.touchListener = new SimpleTouchListener(this);
                    break;
                case "2":
                case "7":
                    setBackgroundColor(Color.parseColor("#80000000"));
                    this.touchListener = new SlideTouchListener(this, this);
                    break;
                case "5":
                    if (this.adData.isCustomColorEnabled() && !TextUtils.isEmpty(this.adData.getBackgroundColor())) {
                        try {
                            setBackgroundColor(MaterialData.parseColor(this.adData.getBackgroundColor()));
                        } catch (Exception e) {
                            // A colour that fails to parse falls back to the same 50%-alpha black
                            // as the branch without a custom colour.
                            setBackgroundColor(Color.parseColor("#80000000"));
                        }
                    } else {
                        setBackgroundColor(Color.parseColor("#80000000"));
                    }
                    this.touchListener = new LongPressListener(this, 5, this.sceneHelper);
                    this.contentView.setTag(2);
                    break;
                case "8":
                case "11":
                    // Clipping is turned off on the widget and its parent so the interaction view
                    // may draw outside their bounds.
                    this.widget.setClipChildren(false);
                    this.widget.setClipChildren(false);
                    ViewGroup adContainer = (ViewGroup) this.widget.getParent();
                    if (adContainer != null) {
                        adContainer.setClipChildren(false);
                        adContainer.setClipToPadding(false);
                    }
                    this.touchListener = new SimpleTouchListener(this);
                    break;
                // No listener is set, and canInteract also returns false for these types, so the
                // container gets no click handling.
                case "9":
                case "17":
                    this.contentView.setTag(2);
                    break;
                case "10":
                    this.touchListener = new DelayedTouchListener(this, this.variant, this.sticky, this.sceneHelper);
                    break;
                case "12":
                    this.touchListener = new LongPressListener(this, 5, this.sceneHelper);
                    this.contentView.setTag(2);
                    break;
                case "13":
                case "24":
                    // Type "24" on a supported device uses a simple listener and leaves the
                    // switch; otherwise it shares the "13" path with TouchPressListener.
                    if (this.interactType.equals("24") && DeviceCheck.isSupported()) {
                        this.widget.setClipChildren(false);
                        this.touchListener = new SimpleTouchListener(this);
                        break;
                    }
                    if (this.config != null && this.config.isCacheEnabled()) {
                        enableCache = true;
                    }
                    this.touchListener = new TouchPressListener(this, this.variant, enableCache, this.sceneHelper);
                    break;
                case "14":
                    this.touchListener = new SlideTouchListener(this, this);
                    break;
                case "16":
                    // Tag 2 goes on the inner shake layout when present and always on the content
                    // view; case "18" does the same with the wriggle layout.
                    if (this.contentView != null && (this.contentView instanceof ShakeAnimationView) && ((ShakeAnimationView) this.contentView).getShakeLayout() != null) {
                        ((ShakeAnimationView) this.contentView).getShakeLayout().setTag(2);
                    }
                    this.contentView.setTag(2);
                    break;
                case "18":
                    if (this.contentView != null && (this.contentView instanceof WriggleGuideAnimationView) && ((WriggleGuideAnimationView) this.contentView).getWriggleLayout() != null) {
                        ((WriggleGuideAnimationView) this.contentView).getWriggleLayout().setTag(2);
                    }
                    this.contentView.setTag(2);
                    break;
                case "20":
                    this.touchListener = new GroupTouchListener(this, this.variant, controllerView);
                    break;
                case "22":
                    // Supported devices get GuideTouchListener; others fall back to
                    // ViewGroupTouchListener over the controller view.
                    if (DeviceCheck.isSupported()) {
                        this.touchListener = new GuideTouchListener(this, this.sticky, this.sceneHelper);
                        break;
                    }
                    this.touchListener = new ViewGroupTouchListener(this, this.variant, controllerView, this.sceneHelper);
                    break;
                case "23":
                    // On unsupported devices, types "23" and "25" end with no listener.
                    if (DeviceCheck.isSupported()) {
                        this.touchListener = new SimpleTouchListener(this);
                        break;
                    }
                    break;
                case "25":
                    if (DeviceCheck.isSupported()) {
                        this.touchListener = new GuideTouchListener(this, this.sticky, this.sceneHelper);
                        break;
                    }
                    break;
                case "29":
                    if (this.contentView != null && (this.contentView instanceof ClickSlideUpShakeView) && ((ClickSlideUpShakeView) this.contentView).getShakeView() != null) {
                        ((ClickSlideUpShakeView) this.contentView).getShakeView().setTag(2);
                    }
                    if (this.config != null && this.config.isCacheEnabled()) {
                        enableCacheByVersion = true;
                    }
                    this.touchListener = new TouchPressListener(this, this.variant, enableCacheByVersion, this.sceneHelper);
                    break;
                default:
                    break;
            }
            if (this.touchListener != null) {
                setOnTouchListener(this.touchListener);
            }
            // For example, a non-sticky type "1" passes canInteract, so the container also gets
            // the widget's dynamic click listener alongside its touch listener.
            if (canInteract()) {
                this.contentView.setTag(2);
                setOnClickListener((OnClickListener) this.widget.getDynamicClickListener());
            }
        }
    }

    /**
     * Gated on touchListener, so types that set none cannot be dismissed this way; the forced
     * click forwards the interaction to the widget's click listener.
     */
    private void performDismiss() {
        if (this.touchListener != null) {
            setOnClickListener((OnClickListener) this.widget.getDynamicClickListener());
            performClick();
            if (!this.adData.isKeepVisible()) {
                // 8 is View.GONE.
                setVisibility(8);
            }
        }
    }

    // Accessors used by the posted runnables.
    public static RippleView getRippleView(InteractViewContainer container) {
        return container.rippleView;
    }

    public static void dismissContainer(InteractViewContainer container) {
        container.performDismiss();
    }

    /**
     * Type "6" fades the ripple and dismisses 300 ms later, doing nothing if no ripple exists;
     * type "20" waits 400 ms; other types dismiss at once.
     */
    @Override
    public void dismissAfterDelay() {
        if (TextUtils.equals(this.interactType, "6")) {
            if (this.rippleView != null) {
                this.rippleView.dismiss();
                postDelayed(new Runnable() {
                    public void run() {
                        InteractViewContainer.dismissContainer(InteractViewContainer.this);
                    }
                }, 300);
            }
        } else if (TextUtils.equals(this.interactType, "20")) {
            postDelayed(new Runnable() {
                public void run() {
                    InteractViewContainer.dismissContainer(InteractViewContainer.this);
                }
            }, 400);
        } else {
            performDismiss();
        }
    }

    /**
     * Only type "2" with a CircleLongPressView content view reacts; every other combination is a
     * no-op, and stopAnimation mirrors this.
     */
    public void startAnimation() {
        if (this.contentView != null) {
            if (TextUtils.equals(this.interactType, "2") && (this.contentView instanceof CircleLongPressView)) {
                ((CircleLongPressView) this.contentView).startPress();
            }
        }
    }

    public void stopAnimation() {
        if (this.contentView != null) {
            if (TextUtils.equals(this.interactType, "2") && (this.contentView instanceof CircleLongPressView)) {
                ((CircleLongPressView) this.contentView).stopPress();
            }
        }
    }

    /**
     * Exceptions from destroy are logged instead of propagating out of the detach callback;
     * release calls destroy without this catch, and detaching after release calls it again.
     */
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (this.controller != null) {
                this.controller.destroy();
            }
        } catch (Exception e) {
            AdLogger.logError(e.getMessage());
        }
    }

    public void release() {
        if (this.controller != null) {
            this.controller.destroy();
        }
    }

    /**
     * With a LongPressListener, every event is intercepted, so children never receive the gesture
     * and the container's own touch handling sees all of it.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.touchListener instanceof LongPressListener) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Same click-and-hide as performDismiss, but gated by canInteract instead of by a touch
     * listener being set.
     */
    @Override
    public void activate() {
        if (canInteract()) {
            setOnClickListener((OnClickListener) this.widget.getDynamicClickListener());
            performClick();
            if (!this.adData.isKeepVisible()) {
                setVisibility(8);
            }
        }
    }

    /**
     * Starts the controller; does nothing when construction produced none.
     */
    public void start() {
        if (this.controller != null) {
            this.controller.start();
        }
    }

    /**
     * Returns false when sticky or for types 9, 16, 17, 18, 20, 29 and 10, and true for every
     * other type; for example, non-sticky "5" returns true.
     */
    private boolean canInteract() {
        boolean z = false;
        if (this.adData.isSticky()) {
            return false;
        }
        if (TextUtils.equals("9", this.interactType)) {
            return false;
        }
        if (TextUtils.equals("16", this.interactType)) {
            return false;
        }
        if (TextUtils.equals("17", this.interactType)) {
            return false;
        }
        if (TextUtils.equals("18", this.interactType)) {
            return false;
        }
        if (TextUtils.equals("20", this.interactType)) {
            return false;
        }
        if (TextUtils.equals("29", this.interactType)) {
            return false;
        }
        if (!TextUtils.equals("10", this.interactType)) {
            z = true;
        }
        return z;
    }
}
