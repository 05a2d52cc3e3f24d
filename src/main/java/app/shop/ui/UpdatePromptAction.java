/*
 * Zero-argument action that calls dismissUpdate with the config's latestVersion for a non-forced
 * update and does nothing otherwise.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function0;

import app.checkin.MainViewModel;

import com.pellezo.yijing.data.ClientUpdateConfig;

import s4.Unit;

/** Applies the server version only when the update is not forced. */
public final class UpdatePromptAction implements Function0 {
    public final boolean forced;
    public final MainViewModel viewModel;
    public final ClientUpdateConfig config;

    public UpdatePromptAction(boolean z, MainViewModel mainViewModel, ClientUpdateConfig clientUpdateConfig) {
        this.forced = z;
        this.viewModel = mainViewModel;
        this.config = clientUpdateConfig;
    }

    @Override
    public final Object invoke() {
        // forced and config are fixed at construction, so a forced instance does nothing on every
        // call, and config must be non-null whenever forced is false.
        if (!forced) {
            this.viewModel.dismissUpdate(this.config.latestVersion);
        }
        return Unit.INSTANCE;
    }
}
