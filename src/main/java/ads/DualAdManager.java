/*
 * Coordinates two ad SDKs, GDTAdSdk and TTAdSdk (called YLH and CSJ in the config), for splash and
 * reward videos. Each init method applies settings, starts its SDK once per app id and reports
 * through a boolean callback. canShowSplash and recordSplashShown share one SharedPreferences file
 * to enforce a daily cap and a minimum interval. requestRewardAd starts both SDKs in parallel and
 * arms a 6.5 s timeout; Ref holders for each network's ad, eCPM and done state are shared by every
 * callback. runSplash and showRewardVideo choose a platform through Ripple.selectPlatform and show
 * it; a splash that fails to show falls back to the other network.
 */
package ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.pellezo.yijing.data.AppConfigAds;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.coroutines.Continuation;
import errors.UnexpectedPlatformException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ripple.Ripple;

public final class DualAdManager {
    /**
     * instance and INSTANCE refer to the same object; requestRewardAd calls the init methods
     * through instance.
     */
    public static final DualAdManager instance = new DualAdManager();
    public static final DualAdManager INSTANCE = instance;
    /**
     * Handler on the main looper, so failure callbacks, the finish callback and the reward timeout
     * run on the UI thread rather than on the caller's thread or an SDK thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile so values written on other threads are seen by later init calls; the init methods
     * clear these flags when startup throws and use them, with the stored app id, to skip repeat
     * initialization.
     */
    public static volatile boolean gdtInitialized = false;
    public static volatile String gdtAppId;
    public static volatile boolean csjInitialized = false;
    public static volatile String csjAppId;
    /**
     * When set, canShowSplash refuses every splash; the reward path in this class does not read
     * it.
     */
    public static volatile boolean adsSuppressed = false;

    /**
     * An invalid id calls onComplete(false) at once, before any setting is touched. Privacy
     * settings are applied on every call, even when the SDK is already started, and an exception
     * from them is wrapped and dropped so initialization still goes ahead.
     */
    public final void initGdtSdk(Context context, String appId, boolean personalized, Function1 onComplete) {
        Object result;
        if (!DualAdManager.isValidAdId(appId)) {
            onComplete.invoke(false);
            return;
        }
        try {
            GlobalSetting.setAgreePrivacyStrategy(true);
            // The flag is inverted: personalized=true passes 0 and false passes 1.
            GlobalSetting.setPersonalizedState(!personalized ? 1 : 0);
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            GlobalSetting.setAgreeReadDeviceId(false);
            GlobalSetting.setAgreeReadAndroidId(false);
            GlobalSetting.setExtraUserData(t4.z_2.j(new Pair<>("shakable", "0"), new Pair<>("sensor_ts", "0")));
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        // Same id already started: success is reported synchronously without starting again; a
        // different id falls through and initializes again.
        if (gdtInitialized && Intrinsics.areEqual(gdtAppId, appId)) {
            onComplete.invoke(true);
            return;
        }
        // Stored before starting; if start throws, gdtInitialized is cleared below, so the next
        // call with this id retries instead of reusing it.
        gdtAppId = appId;
        try {
            // The application context is passed so the SDK does not hold on to the Activity.
            GDTAdSdk.initWithoutStart(context.getApplicationContext(), appId);
            GDTAdSdk.start(new GdtStartListener(this, onComplete));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // result is Unit when init and start returned and a failure wrapper when either threw; in
        // the branch taken when s4.l_2.a returns non-null for it, the failure is reported by
        // posting a BooleanCallbackRunnable to the main thread instead of calling onComplete
        // inline.
        if (s4.l_2.a(result) != null) {
            gdtInitialized = false;
            Handler handler = mainHandler;
            handler.post(new BooleanCallbackRunnable(1, onComplete));
        }
    }

    /**
     * Same flow as initGdtSdk without the privacy settings, except that reuse also requires
     * TTAdSdk.isSdkReady(), so a stored id whose SDK is not ready triggers init again.
     */
    public final void initCsjSdk(Context context, String appId, Function1 onComplete) {
        Object result;
        if (!DualAdManager.isValidAdId(appId)) {
            onComplete.invoke(false);
            return;
        }
        if (csjInitialized && Intrinsics.areEqual(csjAppId, appId) && TTAdSdk.isSdkReady()) {
            onComplete.invoke(true);
            return;
        }
        csjAppId = appId;
        try {
            Context applicationContext = context.getApplicationContext();
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appId)
                    .appName("衣镜")
                    .useMediation(true)
                    .allowShowNotify(false)
                    .debug(false)
                    .supportMultiProcess(false)
                    .customController(new PrivacyController())
                    .build();
            TTAdSdk.init(applicationContext, config);
            TTAdSdk.start(new CsjInitCallback(this, onComplete));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Failure path mirrors initGdtSdk, but the posted runnable is built with 0 instead of 1.
        if (s4.l_2.a(result) != null) {
            csjInitialized = false;
            Handler handler = mainHandler;
            handler.post(new BooleanCallbackRunnable(0, onComplete));
        }
    }

    /**
     * Day key for the splash cap: fixed to the Asia/Shanghai zone, so the count resets at midnight
     * there whatever the device zone. Locale.US keeps the digits ASCII, so stored and freshly
     * built keys compare equal.
     */
    public static String todayDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String format = simpleDateFormat.format(new Date());
        return format;
    }

    /**
     * Checks, in order: the global switches, whether either network has a valid app and slot id
     * under the current splash strategy, then, unless splashEveryLaunch is set, the daily cap and
     * the minimum interval stored by recordSplashShown.
     */
    public static boolean canShowSplash(Context context, AppConfigAds ads) {
        if (adsSuppressed || !ads.enabled || !ads.splashEnabled) {
            return false;
        }
        AdMode splashMode = Ripple.parseMode(ads.splashStrategy);
        // A network counts only if the strategy does not exclude it and both of its ids pass
        // isValidAdId.
        boolean ylhAvailable = !(splashMode == AdMode.CSJ_ONLY)
                && DualAdManager.isValidAdId(ads.appID)
                && DualAdManager.isValidAdId(ads.splashSlotID);
        boolean csjAvailable = !(splashMode == AdMode.YLH_ONLY)
                && DualAdManager.isValidAdId(ads.csjSplashAppID)
                && DualAdManager.isValidAdId(ads.csjSplashSlotID);
        if (!ylhAvailable && !csjAvailable) {
            return false;
        }
        if (ads.splashEveryLaunch) {
            return true;
        }
        // Daily cap (at least one) and minimum interval between splash ads
        SharedPreferences sp = context.getSharedPreferences("yijing_dual_ads_v1", 0);
        String today = todayDate();
        // A count stored on an earlier day is ignored, so the cap resets daily without clearing
        // the file.
        int count = Intrinsics.areEqual(sp.getString("splash_day", ""), today) ? sp.getInt("splash_count", 0) : 0;
        int max = ads.maxSplashPerDay;
        // Example: maxSplashPerDay 0 is treated as 1, so the first splash of the day is allowed
        // and the next check, with count 1, returns false.
        if (count >= (max < 1 ? 1 : max)) {
            return false;
        }
        long lastShownMs = sp.getLong("splash_last_ms", 0L);
        int minIntervalSeconds = ads.minSplashIntervalSeconds;
        // Negative intervals mean no wait. Multiplying by 1000L makes the product long, so large
        // second counts do not overflow int. Example: 300 s gives 300000 ms, and a splash shown
        // 200000 ms ago blocks the next one.
        long minIntervalMs = (minIntervalSeconds < 0 ? 0 : minIntervalSeconds) * 1000L;
        // lastShownMs of 0 means no splash was ever recorded, so the interval is skipped.
        if (lastShownMs <= 0 || System.currentTimeMillis() - lastShownMs >= minIntervalMs) {
            return true;
        }
        return false;
    }

    /**
     * Must use the same file and keys as canShowSplash. The count restarts at 1 on a new day;
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * an immediate canShowSplash sees the new values.
     */
    public static void recordSplashShown(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("yijing_dual_ads_v1", 0);
        String today = todayDate();
        int count = Intrinsics.areEqual(sp.getString("splash_day", ""), today) ? sp.getInt("splash_count", 0) + 1 : 1;
        sp.edit()
                .putString("splash_day", today)
                .putInt("splash_count", count)
                .putLong("splash_last_ms", System.currentTimeMillis())
                .apply();
    }

    /**
     * Suspending entry for a reward video. Outcomes are handed to continuation.f as AdResult
     * values, and the return value is continuation.u(). The timeout task and both loaders get the
     * same Ref holders, so whichever callback runs later sees what earlier ones stored.
     */
    public static Object requestRewardAd(Activity activity, AppConfigAds appConfigAds, String extra, Continuation checkinFlow) {
        R4.h_2 continuation = new R4.h_2(1, t1.c_2.k(checkinFlow));
        continuation.v();
        AdMode adMode = Ripple.parseMode(appConfigAds.rewardStrategy);
        DualAdManager dualAdManager = DualAdManager.instance;
        boolean ylhConfigured = !(adMode == AdMode.CSJ_ONLY)
                && DualAdManager.isValidAdId(appConfigAds.appID)
                && DualAdManager.isValidAdId(appConfigAds.rewardSlotID);
        boolean csjConfigured = !(adMode == AdMode.YLH_ONLY)
                && DualAdManager.isValidAdId(appConfigAds.csjRewardAppID)
                && DualAdManager.isValidAdId(appConfigAds.csjRewardSlotID);
        // A disabled config or no usable network ends the request at once with a FailedResult,
        // before any SDK or timer is touched.
        if (!appConfigAds.enabled || !appConfigAds.rewardEnabled || (!ylhConfigured && !csjConfigured)) {
            continuation.f(new FailedResult("当前暂未配置激励视频广告位"));
        } else {
            // A network that is not configured counts as already done
            Ref.BooleanRef ylhDone = new Ref.BooleanRef();
            ylhDone.element = !ylhConfigured;
            Ref.BooleanRef csjDone = new Ref.BooleanRef();
            csjDone.element = !csjConfigured;
            Ref.ObjectRef ylhRewardAd = new Ref.ObjectRef();
            Ref.ObjectRef ylhRewardEcpm = new Ref.ObjectRef();
            Ref.ObjectRef csjRewardAd = new Ref.ObjectRef();
            Ref.ObjectRef csjRewardEcpm = new Ref.ObjectRef();
            Ref.BooleanRef rewardShown = new Ref.BooleanRef();
            RewardTimeoutTask timeoutTask = new RewardTimeoutTask(adMode, rewardShown, ylhDone, csjDone, ylhRewardAd, ylhRewardEcpm, csjRewardAd, csjRewardEcpm, continuation, activity);
            // The timeout fires after 6500 ms; TimeoutCanceller wraps the same task and is handed
            // to continuation.x.
            mainHandler.postDelayed(timeoutTask, 6500L);
            continuation.x(new TimeoutCanceller(timeoutTask));
            if (ylhConfigured) {
                // The GDT SDK starts with the main appID; BulletinClickHandler gets both done
                // flags, so it also sees the CSJ side's state.
                dualAdManager.initGdtSdk(
                        activity,
                        appConfigAds.appID,
                        appConfigAds.ylhPersonalized,
                        new BulletinClickHandler(adMode, ylhDone, rewardShown, csjDone,
                                ylhRewardAd, ylhRewardEcpm, csjRewardAd, csjRewardEcpm,
                                continuation, activity, appConfigAds, extra));
            }
            if (csjConfigured) {
                // CSJ is initialized with the reward-specific csjRewardAppID, not with a shared
                // app id.
                dualAdManager.initCsjSdk(activity, appConfigAds.csjRewardAppID, new CsjRewardLoader(adMode, csjDone, rewardShown, ylhDone,
                        ylhRewardAd, ylhRewardEcpm, csjRewardAd, csjRewardEcpm,
                        continuation, activity, appConfigAds, extra));
            }
        }
        return continuation.u();
    }

    /**
     * The flag is set before posting, so any later call with the same flag returns at once and
     * onFinish is posted at most once per flag.
     */
    public static final void finishSplashOnce(Ref.BooleanRef splashFinished, Function0 onFinish) {
        if (splashFinished.element) {
            return;
        }
        splashFinished.element = true;
        mainHandler.post(new NullaryCallbackRunnable(onFinish, 0));
    }

    /**
     * Tries the YLH splash first and, if that attempt throws, tries the CSJ ad. The day count is
     * recorded only after a show call returns. When both attempts fail, or there is no CSJ ad, the
     * splash ends through finishSplashOnce.
     */
    public static final void showSplashWithFallback(ViewGroup viewGroup, Activity activity, Ref.BooleanRef splashFinished, Function0 onFinish, SplashAD splashAD, CSJSplashAd csjSplashAd) {
        Object fallbackResult = Unit.INSTANCE;
        Object result;
        try {
            // Clearing before each show leaves only the ad being tried in the container.
            viewGroup.removeAllViews();
            splashAD.showAd(viewGroup);
            recordSplashShown(activity);
            result = fallbackResult;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (s4.l_2.a(result) != null) {
            if (csjSplashAd != null) {
                try {
                    viewGroup.removeAllViews();
                    csjSplashAd.showSplashView(viewGroup);
                    recordSplashShown(activity);
                } catch (Throwable e) {
                    // fallbackResult starts as Unit and is replaced only when the CSJ attempt
                    // throws.
                    fallbackResult = ResultKt.createFailure(e);
                }
                if (s4.l_2.a(fallbackResult) != null) {
                    finishSplashOnce(splashFinished, onFinish);
                }
            } else {
                finishSplashOnce(splashFinished, onFinish);
            }
        }
    }

    /**
     * May be called several times for one splash and returns until it can decide. Unless force is
     * set, it waits while the strategy's preferred ad is not loaded and ylhLoading and csjLoading
     * are not both set. A null platform finishes the splash only when forced or both flags are
     * set; otherwise it keeps waiting.
     */
    public static final void runSplash(Ref.BooleanRef splashFinished, AdMode adMode, Ref.ObjectRef ylhSplashAd, Ref.ObjectRef ylhSplashEcpm, Ref.ObjectRef csjSplashAd, Ref.ObjectRef csjSplashEcpm, Ref.BooleanRef ylhLoading, Ref.BooleanRef csjLoading, Function0 onFinish, ViewGroup viewGroup, Activity activity, boolean force) {
        if (splashFinished.element) {
            return;
        }
        boolean ylhReady = ylhSplashAd.element != null;
        Integer ylhEcpm = (Integer) ylhSplashEcpm.element;
        boolean csjReady = csjSplashAd.element != null;
        Integer csjEcpm = (Integer) csjSplashEcpm.element;
        AdPlatform platform = Ripple.selectPlatform(
                adMode, ylhReady, ylhEcpm, csjReady, csjEcpm,
                1500);
        // Mode ordinal 1 may go on once the CSJ ad is loaded, ordinal 2 once the YLH ad is loaded
        int modeOrdinal = adMode.ordinal();
        boolean preferredReady = modeOrdinal != 1
                ? modeOrdinal == 2 && ylhSplashAd.element != null
                : csjSplashAd.element != null;
        if (!force && !preferredReady && (!ylhLoading.element || !csjLoading.element)) {
            return;
        }
        if (platform == null) {
            if (force || (ylhLoading.element && csjLoading.element)) {
                finishSplashOnce(splashFinished, onFinish);
                return;
            }
            return;
        }
        ylhLoading.element = true;
        csjLoading.element = true;
        switch (platform.ordinal()) {
            // Ordinal 0 shows the CSJ splash, with CsjSplashShowListener given the finish flag and
            // callback. If showing throws, the YLH ad is tried with a null CSJ fallback, so the ad
            // that just failed is not tried again.
            case 0: {
                Object csjAd = csjSplashAd.element;
                Intrinsics.checkNotNull(csjAd);
                CSJSplashAd csjSplash = (CSJSplashAd) csjAd;
                SplashAD ylhSplash = (SplashAD) ylhSplashAd.element;
                Object result;
                try {
                    viewGroup.removeAllViews();
                    csjSplash.setSplashAdListener(new CsjSplashShowListener(splashFinished, onFinish));
                    csjSplash.showSplashView(viewGroup);
                    recordSplashShown(activity);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                if (s4.l_2.a(result) != null) {
                    if (ylhSplash != null) {
                        showSplashWithFallback(viewGroup, activity, splashFinished, onFinish, ylhSplash, null);
                    } else {
                        finishSplashOnce(splashFinished, onFinish);
                    }
                }
                break;
            }
            // Ordinal 1 shows the YLH splash and passes the CSJ ad, possibly null, as its
            // fallback.
            case 1: {
                Object ylhAd = ylhSplashAd.element;
                Intrinsics.checkNotNull(ylhAd);
                showSplashWithFallback(viewGroup, activity, splashFinished, onFinish, (SplashAD) ylhAd, (CSJSplashAd) csjSplashAd.element);
                break;
            }
            default:
                throw new UnexpectedPlatformException(0);
        }
    }

    /**
     * Converts a decimal price string to integer cents; null, non-numeric, infinite, NaN or
     * negative input gives null.
     */
    public static final Integer parseToCents(String str) {
        if (str == null) {
            return null;
        }
        String trimmed = O4.j_2.I1(str).toString();
        if (trimmed == null) {
            return null;
        }
        Double doubleOrNull = O4.p_2.R0(trimmed);
        if (doubleOrNull == null) {
            return null;
        }
        double value = doubleOrNull.doubleValue();
        if (Double.isInfinite(value) || Double.isNaN(value) || value < 0.0d) {
            return null;
        }
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.29 becomes exactly 29,
        // where 0.29 * 100 would give 28.999999999999996 and cast to 28. Digits past cents are
        // truncated (1.239 gives 123), and amounts above Integer.MAX_VALUE cents clamp to
        // Integer.MAX_VALUE in the cast.
        return Integer.valueOf((int) BigDecimal.valueOf(value).movePointRight(2).doubleValue());
    }

    /**
     * Reward counterpart of runSplash with the same wait rule. It returns at once if loading is
     * already set or receiver.d() is false. When forced or both flags are set and no platform is
     * chosen, it reports a FailedResult; otherwise it shows the chosen ad and reports a
     * FailedResult only when the show call throws.
     */
    public static final void showRewardVideo(Ref.BooleanRef loading, R4.f_2 receiver, AdMode adStrategy, Ref.ObjectRef ylhRewardAd, Ref.ObjectRef ylhRewardEcpm, Ref.ObjectRef csjRewardAd, Ref.ObjectRef csjRewardEcpm, Ref.BooleanRef ylhLoading, Ref.BooleanRef csjLoading, Activity activity, boolean force) {
        if (loading.element || !receiver.d()) {
            return;
        }
        boolean ylhReady = ylhRewardAd.element != null;
        Integer ylhEcpm = (Integer) ylhRewardEcpm.element;
        boolean csjReady = csjRewardAd.element != null;
        Integer csjEcpm = (Integer) csjRewardEcpm.element;
        AdPlatform platform = Ripple.selectPlatform(
                adStrategy, ylhReady, ylhEcpm, csjReady, csjEcpm,
                5000);
        // Mode ordinal 1 may go on once the CSJ ad is loaded, ordinal 2 once the YLH ad is loaded
        int modeOrdinal = adStrategy.ordinal();
        boolean preferredReady = modeOrdinal != 1
                ? modeOrdinal == 2 && ylhRewardAd.element != null
                : csjRewardAd.element != null;
        if (force || preferredReady || (csjLoading.element && ylhLoading.element)) {
            if (platform == null) {
                if (force || (csjLoading.element && ylhLoading.element)) {
                    deliverResult(receiver, new FailedResult("暂无可播放的激励视频，请稍后重试"));
                    return;
                }
                return;
            }
            // Set before the show attempt, so later calls never start a second video and a failed
            // attempt is not retried.
            loading.element = true;
            int platformOrdinal = platform.ordinal();
            Object result = Unit.INSTANCE;
            if (platformOrdinal == 0) {
                Object csjAd = csjRewardAd.element;
                Intrinsics.checkNotNull(csjAd);
                TTRewardVideoAd rewardVideoAd = (TTRewardVideoAd) csjAd;
                // Fresh flags for each show, handed to CsjRewardInteractionListener together with
                // the receiver.
                Ref.BooleanRef firstFlag = new Ref.BooleanRef();
                Ref.BooleanRef secondFlag = new Ref.BooleanRef();
                rewardVideoAd.setRewardAdInteractionListener(new CsjRewardInteractionListener(receiver, secondFlag, firstFlag));
                try {
                    rewardVideoAd.showRewardVideoAd(activity);
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                if (s4.l_2.a(result) != null) {
                    deliverResult(receiver, new FailedResult("未能展示激励视频，请稍后重试"));
                }
                return;
            }
            // Only ordinals 0 and 1 are handled; anything else throws UnexpectedPlatformException.
            if (platformOrdinal != 1) {
                throw new UnexpectedPlatformException(0);
            }
            Object ylhAd = ylhRewardAd.element;
            Intrinsics.checkNotNull(ylhAd);
            RewardVideoAD rewardVideoAD = (RewardVideoAD) ylhAd;
            try {
                rewardVideoAD.showAD(activity);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (s4.l_2.a(result) != null) {
                deliverResult(receiver, new FailedResult("未能展示激励视频，请稍后重试"));
            }
        }
    }

    /**
     * Results from showRewardVideo go through here, so nothing reaches receiver.f once
     * receiver.d() is false.
     */
    public static final void deliverResult(R4.f_2 receiver, AdResult adResult) {
        if (receiver.d()) {
            receiver.f(adResult);
        }
    }

    /**
     * Null becomes the empty string and fails the length check. Example: 1234 fails on length and
     * 12a45 on the digit check; Character.isDigit also accepts non-ASCII Unicode digits.
     */
    public static boolean isValidAdId(String str) {
        String trimmed = str != null ? O4.j_2.I1(str).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        // 5 to 32 characters, digits only
        int length = trimmed.length();
        if (5 <= length && length < 33) {
            for (int i = 0; i < trimmed.length(); i++) {
                if (!Character.isDigit(trimmed.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
