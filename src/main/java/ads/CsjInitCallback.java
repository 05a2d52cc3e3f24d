/*
 * Receives the result of starting the CSJ SDK and records it in DualAdManager.csjInitialized. It
 * then posts the outcome to the main handler, so the callback runs there: success posts kind 2
 * (TRUE) and failure posts kind 3 (FALSE). The flag is written before posting, so the callback
 * already sees it updated.
 */
package ads;

import kotlin.jvm.functions.Function1;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class CsjInitCallback implements TTAdSdk.Callback {
    public final Function1 callback;

    public CsjInitCallback(DualAdManager dualAdManager, Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void fail(int i, String str) {
        DualAdManager.csjInitialized = false;
        Handler handler = DualAdManager.mainHandler;
        Function1 callback = this.callback;
        handler.post(new BooleanCallbackRunnable(3, callback));
    }

    @Override
    public final void success() {
        DualAdManager.csjInitialized = true;
        Handler handler = DualAdManager.mainHandler;
        Function1 callback = this.callback;
        handler.post(new BooleanCallbackRunnable(2, callback));
    }
}
