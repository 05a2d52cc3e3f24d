/*
 * Receives the result of starting the YLH (GDT) SDK and stores it in DualAdManager.gdtInitialized.
 * It then posts the callback to the main handler: success posts kind 4 (TRUE), and failure posts
 * kind 5, which falls to the default case (FALSE).
 */
package ads;

import kotlin.jvm.functions.Function1;
import android.os.Handler;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtStartListener implements GDTAdSdk.OnStartListener {
    public final Function1 callback;

    public GdtStartListener(DualAdManager dualAdManager, Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onStartFailed(Exception e) {
        DualAdManager.gdtInitialized = false;
        Handler handler = DualAdManager.mainHandler;
        Function1 callback = this.callback;
        handler.post(new BooleanCallbackRunnable(5, callback));
    }

    @Override
    public final void onStartSuccess() {
        DualAdManager.gdtInitialized = true;
        Handler handler = DualAdManager.mainHandler;
        Function1 callback = this.callback;
        handler.post(new BooleanCallbackRunnable(4, callback));
    }
}
