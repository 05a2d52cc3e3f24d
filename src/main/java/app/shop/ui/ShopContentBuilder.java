/*
 * Builds shop UI pieces chosen by kind. Kind 0 is a view factory: it makes a FrameLayout for the
 * splash ad, works out which of the two ad paths may load, starts a timeout and the loads, and
 * returns the layout in every branch. Any other kind fills a LazyVerticalGrid with a collection
 * card and one entry per product. The timeout task and both SplashLoadStep objects get the same
 * done flags, finished flag, and ad and ecpm holders.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function1;

import F0.c_2;

import ads.AdMode;
import ads.DualAdManager;
import ads.SplashLoadStep;
import ads.SplashTask;

import ripple.Ripple;

import G1.b_2;

import kotlin.jvm.internal.Ref.BooleanRef;
import G4.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import api.LambdaDispatcher;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;

import app.shop.ui2.CollectionCardContent;
import app.shop.ui2.ListIndexLambda;
import app.shop.ui2.ProductKeySelector;
import app.shop.ui2.ProductListItem;

import C.TextUnits;

import com.pellezo.yijing.data.AppConfigAds;
import com.pellezo.yijing.data.ShoppingCollection;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

import e0.g_2;

import s4.Unit;

import x0.L0_2;
import x0.U_2;
import x0.Y_2;

public final class ShopContentBuilder implements Function1 {
    public final int kind;
    public final Object owner;
    public final U_2 state;
    public final Object extra;

    public ShopContentBuilder(Object obj, U_2 mutableState, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.state = mutableState;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) owner;
                L0_2 uiState = state;
                U_2 shownState = (U_2) this.extra;
                // For kind 0, owner is the Activity, state holds the AppUiState, and extra is the
                // shown flag that onDone sets to false.
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                FrameLayout frameLayout = new FrameLayout(context);
                DualAdManager manager = DualAdManager.INSTANCE;
                AppConfigAds adsConfig = ((AppUiState) uiState.getValue()).appConfig.ads;
                BooleanStateAction onDone = new BooleanStateAction(0, shownState);
                if (!DualAdManager.canShowSplash(activity, adsConfig)) {
                    // When no ad is possible, the flag is cleared at once and the empty layout is
                    // still returned.
                    onDone.invoke();
                } else {
                    // adsSuppressed is set before any load starts and is not reset in this method.
                    DualAdManager.adsSuppressed = true;
                    AdMode mode = Ripple.parseMode(adsConfig.splashStrategy);
                    // An SDK is used only when the mode allows it and both of its ids are set.
                    boolean useYlh = mode != AdMode.CSJ_ONLY
                            && DualAdManager.isValidAdId(adsConfig.appID)
                            && DualAdManager.isValidAdId(adsConfig.splashSlotID);
                    boolean useCsj = mode != AdMode.YLH_ONLY
                            && DualAdManager.isValidAdId(adsConfig.csjSplashAppID)
                            && DualAdManager.isValidAdId(adsConfig.csjSplashSlotID);
                    // The configured timeout goes through TextUnits.clamp with bounds 1500 and
                    // 5000, and the result feeds both the timer and the loads.
                    int timeoutMs = TextUnits.clamp(adsConfig.loadTimeoutMs, 1500, 5000);
                    BooleanRef ylhDone = new BooleanRef();
                    // An unused path starts marked done, so only enabled paths begin unfinished;
                    // with neither path enabled, both flags start done.
                    ylhDone.element = !useYlh;
                    BooleanRef csjDone = new BooleanRef();
                    csjDone.element = !useCsj;
                    // These holders start with a null element and are passed by reference, so the
                    // timeout task and both load steps all see the same objects.
                    ObjectRef ylhSplashAd = new ObjectRef();
                    ObjectRef ylhSplashEcpm = new ObjectRef();
                    ObjectRef csjSplashAd = new ObjectRef();
                    ObjectRef csjSplashEcpm = new ObjectRef();
                    BooleanRef finished = new BooleanRef();
                    // Runs after the timeout to end the splash if it is still pending.
                    SplashTask timeoutTask = new SplashTask(onDone, mode, finished, ylhDone, csjDone, ylhSplashAd, ylhSplashEcpm,
                            csjSplashAd, csjSplashEcpm, activity, frameLayout);
                    // The timeout is posted before either SDK is initialised, so the timer is
                    // already running when any load begins.
                    DualAdManager.mainHandler.postDelayed(timeoutTask, timeoutMs);
                    if (useYlh) {
                        // The Ylh step takes timeoutMs as its fourth argument and the Csj step
                        // takes it last. The two constructors order their arguments differently,
                        // so each list must match its own overload.
                        manager.initGdtSdk(activity, adsConfig.appID, adsConfig.ylhPersonalized,
                                new SplashLoadStep(ylhDone, activity, adsConfig, timeoutMs, ylhSplashAd, finished, mode, ylhSplashEcpm,
                                        csjSplashAd, csjSplashEcpm, csjDone, onDone, frameLayout));
                    }
                    if (useCsj) {
                        manager.initCsjSdk(activity, adsConfig.csjSplashAppID,
                                new SplashLoadStep(csjDone, activity, adsConfig, finished, mode, ylhSplashAd, ylhSplashEcpm, csjSplashAd,
                                        csjSplashEcpm, ylhDone, onDone, frameLayout, timeoutMs));
                    }
                }
                return frameLayout;
            }
            default:
                // For any kind other than 0, owner is the ShoppingCollection and extra is the
                // MainViewModel.
                g_2 scope = (g_2) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyVerticalGrid");
                // Adds one card entry for the collection, built with a LambdaDispatcher(12)
                // argument, ahead of the product entries.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(12);
                g_2.c0(
                        scope,
                        lambdaDispatcher,
                        new c_2(1851857347, new CollectionCardContent((ShoppingCollection) owner, (Y_2) state, 1), true));
                List list = ((ShoppingCollection) owner).items;
                // Unlike the row in ComposeCallback, every item is used here, and the count, keys,
                // index lambda and content all come from the same list.
                scope.d0(
                        list.size(),
                        new b_2(new ProductKeySelector((ShoppingCollection) owner, 0), 4, list),
                        null,
                        new ListIndexLambda(4, list),
                        new c_2(699646206, new ProductListItem(list, (MainViewModel) extra, 1), true));
                return Unit.INSTANCE;
        }
    }
}
