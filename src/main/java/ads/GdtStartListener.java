package ads;

import android.os.Handler;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Does for GDT what CsjInitCallback does for CSJ. It sets the static gdtInitialized flag first,
 * then posts the outcome to the main handler as a Boolean.
 */
public final class GdtStartListener implements GDTAdSdk.OnStartListener {
    public final F4.c_2 callback;

    public GdtStartListener(DualAdManager dualAdManager, F4.c_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onStartFailed(Exception e) {
        DualAdManager.gdtInitialized = false;
        Handler handler = DualAdManager.mainHandler;
        F4.c_2 callback = this.callback;
        handler.post(new BooleanCallbackRunnable(5, callback));
    }

    @Override
    public final void onStartSuccess() {
        DualAdManager.gdtInitialized = true;
        Handler handler = DualAdManager.mainHandler;
        F4.c_2 callback = this.callback;
        handler.post(new BooleanCallbackRunnable(4, callback));
    }
}
