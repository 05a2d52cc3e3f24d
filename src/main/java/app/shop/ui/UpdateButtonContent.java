/*
 * Draws the update download button. Unless changedParam and composer.B() send it to composer.P(),
 * it builds or reuses an UpdateDownloadAction and passes it as onClick to k0_2.f, with
 * ComposableLambdas.updateButtonContent as the content.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function0;
import app.checkin.MainViewModel;

import android.content.Context;

import com.pellezo.yijing.data.ClientUpdateConfig;

import s4.y_2;

import u0.k0_2;

public final class UpdateButtonContent implements F4.e_2 {

    public final Context context;
    public final ClientUpdateConfig config;
    public final boolean expanded;
    public final MainViewModel callbacks;

    public UpdateButtonContent(Context context, ClientUpdateConfig config, boolean expanded, MainViewModel callbacks) {
        this.context = context;
        this.config = config;
        this.expanded = expanded;
        this.callbacks = callbacks;
    }

    @Override
    public final Object h(Object composerParam, Object changedParam) {
        x0.o_2 composer = (x0.o_2) composerParam;
        if ((((Number) changedParam).intValue() & 3) == 2 && composer.B()) {
            composer.P();
            return y_2.a;
        }
        composer.U(-701340464);
        // All four captured inputs are checked, and a change to any of them, or no stored value,
        // builds a new action. expanded becomes the action's notify flag, so when it is false a
        // click also dismisses the update.
        boolean changed = composer.h(context);
        changed |= composer.f(config);
        changed |= composer.g(expanded);
        changed |= composer.h(callbacks);
        Object clickValue = composer.K();
        if ((changed) || clickValue == x0.l_2.a) {
            clickValue = new UpdateDownloadAction(context, config, expanded, callbacks);
            composer.e0(clickValue);
        }

        composer.p(false);
        k0_2.f((Function0) clickValue, null, false, null, null, null, null, null, null, ComposableLambdas.updateButtonContent, composer, 805306368);
        return y_2.a;
    }
}
