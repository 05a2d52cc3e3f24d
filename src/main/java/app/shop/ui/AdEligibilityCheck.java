/*
 * Runs as a continuation-driven step that decides whether the splash ad may run and records the
 * answer in a shared flag. h builds a fresh instance bound to the given continuation through k,
 * then runs its body m. m reads the UI state and the flag and asks DualAdManager.canShowSplash,
 * and it sets the flag to true only when every condition holds.
 */
package app.shop.ui;

import F4.e_2;

import ads.DualAdManager;

import app.checkin.AppUiState;
import app.checkin.DefaultScreen;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

import s4.Unit;

import s4.a_2;

import kotlin.coroutines.Continuation;

import y4.i;

import x0.U_2;

/** Marks the splash ad as due once privacy is accepted and a default screen is showing. */
public final class AdEligibilityCheck extends i implements e_2 {
    public final Activity activity;
    public final U_2 adShownState;
    public final U_2 state;

    public AdEligibilityCheck(Activity activity, U_2 mutableState, U_2 shownState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.state = mutableState;
        this.adShownState = shownState;
    }

    /**
     * The first argument is ignored. The copy made by k carries the same activity and both
     * holders, so repeated runs act on one flag.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        AdEligibilityCheck c = (AdEligibilityCheck) k(obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        c.m(unit);
        return unit;
    }

    @Override
    public final Continuation k(Object obj, Continuation continuation) {
        return new AdEligibilityCheck(this.activity, this.state, this.adShownState, continuation);
    }

    @Override
    public final Object m(Object obj) {
        a_2.e(obj);
        if (((AppUiState) state.getValue()).privacyAccepted) {
            Activity activity = this.activity;
            // A flag that is already true stops the check, so once this code sets the flag it
            // stays set here.
            if (activity != null && !((Boolean) adShownState.getValue()).booleanValue()
                    && ((AppUiState) state.getValue()).currentScreen() instanceof DefaultScreen) {
                DualAdManager manager = DualAdManager.INSTANCE;
                if (DualAdManager.canShowSplash(activity, ((AppUiState) state.getValue()).appConfig.ads)) {
                    adShownState.setValue(true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
