/*
 * Runs one platform's splash load from a Boolean argument: mode 0 loads a YLH SplashAD and mode 1
 * a CSJ splash. When the argument is false, or the non-null check after starting the load trips,
 * it marks loaded and calls DualAdManager.runSplash with false at once. That way the shared flow
 * is not left waiting on this platform. Otherwise, the platform listener, given the same Ref
 * objects, calls runSplash later. The two constructors take the same values in different orders
 * and differ only in the mode they set.
 */
package ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import app.shop.ui.BooleanStateAction;

import com.pellezo.yijing.data.AppConfigAds;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.splash.SplashAD;

import s4.y_2;

public final class SplashLoadStep implements Function1 {
    public final Ref.ObjectRef cacheHolder;
    public final AppConfigAds config;
    public final Ref.ObjectRef ecpmHolder;
    public final BooleanStateAction scope;
    public final AdMode continuation;
    public final Activity activity;
    public final Ref.BooleanRef skipFlag;
    public final Ref.ObjectRef errorHolder;
    public final FrameLayout adContainer;
    public final Ref.BooleanRef finished;
    public final Ref.ObjectRef adHolder;
    public final Ref.BooleanRef loaded;
    /**
     * Passed unchanged to the SplashAD constructor or to loadSplashAd.
     */
    public final int timeout;
    /**
     * 0 selects the YLH path, and any other value selects the CSJ path. Only the constructors set
     * it.
     */
    public final int mode;

    public SplashLoadStep(Ref.BooleanRef loaded, Activity activity, AppConfigAds config, int timeout, Ref.ObjectRef adHolder, Ref.BooleanRef finished, AdMode continuation, Ref.ObjectRef cacheHolder, Ref.ObjectRef errorHolder, Ref.ObjectRef ecpmHolder, Ref.BooleanRef skipFlag, BooleanStateAction scope, FrameLayout adContainer) {
        mode = 0;
        this.loaded = loaded;
        this.activity = activity;
        this.config = config;
        this.timeout = timeout;
        this.adHolder = adHolder;
        this.finished = finished;
        this.continuation = continuation;
        this.cacheHolder = cacheHolder;
        this.errorHolder = errorHolder;
        this.ecpmHolder = ecpmHolder;
        this.skipFlag = skipFlag;
        this.scope = scope;
        this.adContainer = adContainer;
    }

    public SplashLoadStep(Ref.BooleanRef loaded, Activity activity, AppConfigAds config, Ref.BooleanRef finished, AdMode continuation, Ref.ObjectRef adHolder, Ref.ObjectRef cacheHolder, Ref.ObjectRef errorHolder, Ref.ObjectRef ecpmHolder, Ref.BooleanRef skipFlag, BooleanStateAction scope, FrameLayout adContainer, int timeout) {
        mode = 1;
        this.loaded = loaded;
        this.activity = activity;
        this.config = config;
        this.finished = finished;
        this.continuation = continuation;
        this.adHolder = adHolder;
        this.cacheHolder = cacheHolder;
        this.errorHolder = errorHolder;
        this.ecpmHolder = ecpmHolder;
        this.skipFlag = skipFlag;
        this.scope = scope;
        this.adContainer = adContainer;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object arg) {
        AppConfigAds config = this.config;
        kotlin.Unit unit = y_2.a;
        int timeout = this.timeout;
        switch (this.mode) {
            case 0: {
                boolean enabled = (Boolean) arg;
                Ref.BooleanRef loaded = this.loaded;
                Activity activity = this.activity;
                Ref.ObjectRef adHolder = this.adHolder;
                Ref.BooleanRef finished = this.finished;
                AdMode continuation = this.continuation;
                Ref.ObjectRef cacheHolder = this.cacheHolder;
                Ref.ObjectRef errorHolder = this.errorHolder;
                Ref.ObjectRef ecpmHolder = this.ecpmHolder;
                Ref.BooleanRef skipFlag = this.skipFlag;
                BooleanStateAction scope = this.scope;
                FrameLayout adContainer = this.adContainer;
                if (!enabled) {
                    loaded.element = true;
                    DualAdManager.runSplash(finished, continuation, adHolder, cacheHolder, errorHolder, ecpmHolder, loaded, skipFlag, scope, adContainer, activity, false);
                } else {
                    // GdtAdListener maps finished, loaded and skipFlag to its dismissFlag,
                    // loadedFlag and finishFlag. Its later runSplash calls therefore pass the same
                    // objects in the same slots as the calls in this branch.
                    SplashAD splashAD = new SplashAD(activity, config.splashSlotID, new GdtAdListener(scope, continuation, finished, loaded, skipFlag, adHolder, cacheHolder, errorHolder, ecpmHolder, activity, adContainer), timeout);
                    // The SplashAD is stored before fetching, so GdtAdListener.onADLoaded can read
                    // its eCPM from adHolder.
                    adHolder.element = splashAD;
                    Object result;
                    try {
                        // Only starts the fetch. A loaded ad or no ad is reported later through
                        // the listener, not by this call.
                        splashAD.fetchAdOnly();
                        result = unit;
                    } catch (Throwable th) {
                        result = s4.a_2.b(th);
                    }
                    // A non-null check result takes the fallback path. adHolder is cleared and
                    // loaded set before runSplash, the same state onNoAD leaves.
                    if (s4.l_2.a(result) != null) {
                        adHolder.element = null;
                        loaded.element = true;
                        DualAdManager.runSplash(finished, continuation, adHolder, cacheHolder, errorHolder, ecpmHolder, loaded, skipFlag, scope, adContainer, activity, false);
                    }
                }
                return unit;
            }
            default: {
                boolean enabled = (Boolean) arg;
                Ref.BooleanRef loaded = this.loaded;
                Activity activity = this.activity;
                Ref.BooleanRef finished = this.finished;
                AdMode continuation = this.continuation;
                Ref.ObjectRef adHolder = this.adHolder;
                Ref.ObjectRef cacheHolder = this.cacheHolder;
                Ref.ObjectRef errorHolder = this.errorHolder;
                Ref.ObjectRef ecpmHolder = this.ecpmHolder;
                Ref.BooleanRef skipFlag = this.skipFlag;
                BooleanStateAction scope = this.scope;
                FrameLayout adContainer = this.adContainer;
                if (!enabled) {
                    loaded.element = true;
                    // Compared with mode 0, loaded and skipFlag trade places in the runSplash
                    // arguments.
                    DualAdManager.runSplash(finished, continuation, adHolder, cacheHolder, errorHolder, ecpmHolder, skipFlag, loaded, scope, adContainer, activity, false);
                } else {
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    // Requests a splash sized to the whole display, for example 1080 by 2400
                    // pixels on such a screen.
                    AdSlot adSlot = new AdSlot.Builder().setCodeId(config.csjSplashSlotID).setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels).build();
                    TTAdNative mTTAdNative;
                    Object result;
                    try {
                        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                        // CsjSplashLoadListener takes the holders in another order. This step's
                        // errorHolder becomes its adHolder, adHolder its cacheHolder, cacheHolder
                        // its errorHolder, and finished and skipFlag become its skipFlag and
                        // finishFlag. The result is that its runSplash calls match this branch's
                        // calls slot for slot.
                        mTTAdNative.loadSplashAd(adSlot, new CsjSplashLoadListener(scope, continuation, loaded, finished, skipFlag, errorHolder, adHolder, cacheHolder, ecpmHolder, activity, adContainer), timeout);
                        result = unit;
                    } catch (Throwable th) {
                        result = s4.a_2.b(th);
                    }
                    if (s4.l_2.a(result) != null) {
                        // errorHolder is the listener's ad slot, so clearing it here matches the
                        // listener's own failure path.
                        errorHolder.element = null;
                        loaded.element = true;
                        DualAdManager.runSplash(finished, continuation, adHolder, cacheHolder, errorHolder, ecpmHolder, skipFlag, loaded, scope, adContainer, activity, false);
                    }
                }
                return unit;
            }
        }
    }
}
