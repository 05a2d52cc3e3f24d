/*
 * Click action for the update button: it opens config.downloadUrl through UrlRouter.openInBrowser,
 * then calls dismissUpdate with config.latestVersion unless notify is true.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function0;
import app.checkin.MainViewModel;

import api.UrlRouter;

import android.content.Context;

import com.pellezo.yijing.data.ClientUpdateConfig;

import s4.y_2;

public final class UpdateDownloadAction implements Function0 {

    public final Context context;
    public final ClientUpdateConfig config;
    public final boolean notify;
    public final MainViewModel callbacks;

    public UpdateDownloadAction(Context context, ClientUpdateConfig config, boolean notify, MainViewModel callbacks) {
        this.context = context;
        this.config = config;
        this.notify = notify;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        ClientUpdateConfig config = this.config;
        UrlRouter.openInBrowser(this.context, config.downloadUrl);
        // The link is opened first in both cases, and notify only decides whether dismissUpdate
        // follows. For example, notify false opens the link and then dismisses that latestVersion.
        if (!this.notify) {
            String latestVersion = config.latestVersion;
            this.callbacks.dismissUpdate(latestVersion);
        }

        return y_2.a;
    }
}
