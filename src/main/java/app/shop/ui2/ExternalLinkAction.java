/*
 * Performs one fixed action per kind using the stored Context. Most kinds open a fixed web address
 * through UrlRouter.openInBrowser. Kind 8 copies a fixed contact string under a fixed label
 * through UrlRouter.copyToClipboard. Kind 4 opens the system app-details settings screen for this
 * app. Every path returns Unit.INSTANCE.
 */
package app.shop.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import api.UrlRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Set;

public final class ExternalLinkAction
implements Function0 {
    public final int kind;
    /**
     * Used by every kind. Kind 4 also reads its package name.
     */
    public final Context context2;

    public ExternalLinkAction(Context context, int kind) {
        this.kind = kind;
        this.context2 = context;
    }

    @Override
    public final Object invoke() {
        Set set = null;
        Unit unit = Unit.INSTANCE;
        Context context = this.context2;
        // Kinds without a case, such as 10 or -1, take the default branch and open the same
        // address as kinds 1 and 3. Kinds 0, 2 and 9 share one address, and kinds 5 and 6 share
        // another.
        switch (this.kind) {
            default: {
                set = UrlRouter.smzdmHosts;
                UrlRouter.openInBrowser(context, "https://app.vendor.example/privacy/");
                return unit;
            }
            case 9: {
                set = UrlRouter.smzdmHosts;
                UrlRouter.openInBrowser(context, "https://app.vendor.example/terms/");
                return unit;
            }
            case 8: {
                set = UrlRouter.smzdmHosts;
                UrlRouter.copyToClipboard(context, "\u8863\u955c\u90ae\u7bb1", "contact@vendor.example");
                return unit;
            }
            case 7: {
                set = UrlRouter.smzdmHosts;
                UrlRouter.openInBrowser(context, "https://vendor.example/");
                return unit;
            }
            case 6: {
                set = UrlRouter.smzdmHosts;
                UrlRouter.openInBrowser(context, "https://beian.miit.gov.cn/");
                return unit;
            }
            case 5: {
                set = UrlRouter.smzdmHosts;
                UrlRouter.openInBrowser(context, "https://beian.miit.gov.cn/");
                return unit;
            }
            case 4: {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a package URI from context.getPackageName(), so the settings screen shows
                // this app.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                try {
                    // startActivity can throw when no activity handles the intent. Any Throwable
                    // is caught and passed to s4.a_2.b, so invoke still returns normally.
                    context.startActivity(intent);
                }
                catch (Throwable throwable) {
                    s4.a_2.b(throwable);
                }
                return unit;
            }
            case 3: {
                set = UrlRouter.smzdmHosts;
                UrlRouter.openInBrowser(context, "https://app.vendor.example/privacy/");
                return unit;
            }
            case 2: {
                set = UrlRouter.smzdmHosts;
                UrlRouter.openInBrowser(context, "https://app.vendor.example/terms/");
                return unit;
            }
            case 1: {
                set = UrlRouter.smzdmHosts;
                UrlRouter.openInBrowser(context, "https://app.vendor.example/privacy/");
                return unit;
            }
            // Case 0 has no body and falls out of the switch to the statements after it.
            case 0: 
        }
        set = UrlRouter.smzdmHosts;
        UrlRouter.openInBrowser(context, "https://app.vendor.example/terms/");
        return unit;
    }
}
