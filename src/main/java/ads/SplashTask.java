/*
 * Either replays the splash flow or sets up camera scanning, depending on which constructor built
 * it; both modes share the same fields. Mode 0 calls DualAdManager.runSplash with the stored
 * splash holders and true as the last argument, where the ad listeners pass false. Mode 1 gets the
 * camera provider and builds a preview on the camera view's surface provider. It adds an analysis
 * step whose ScreenState analyzer runs on analysisExecutor, unbinds everything, then binds both to
 * the lifecycle owner and reports the bind result to onBound.
 */
package ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.google.zxing.MultiFormatReader;
import kotlin.jvm.internal.Ref;
import B.a0_2;
import B.j0_2;
import B.p0;
import B.q0;

import app.shop.ui2.ScreenState;

import android.app.Activity;
import android.content.Context;
import android.os.Trace;
import android.widget.FrameLayout;

import app.shop.ui.BooleanStateAction;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import s4.y_2;

import app.util.A_2;
import app.util.X_2;
import app.util.o_2;

public final class SplashTask implements Runnable {
    public final Object previewView;
    public final Object adHolder;
    public final Object context;
    public final Object onBound;
    public final Object lifecycleOwner;
    public final Serializable counter;
    public final Object onError;
    public final Object cameraProviderFuture;
    public final Serializable enabledFlag;
    public final Object onFailure;
    /**
     * 0 for the splash constructor and 1 for the camera constructor. run() treats any value other
     * than 0 as the camera path.
     */
    public final int mode;
    public final Object executor;

    /**
     * Mode 1 constructor. run() calls get() on cameraProviderFuture, and any throw from there
     * onward ends in onCameraError instead.
     */
    public SplashTask(E.b_2 cameraProviderFuture, androidx.lifecycle.t_2 lifecycleOwner, Function1 onBound, P.k_2 previewView, ExecutorService analysisExecutor, MultiFormatReader reader, AtomicBoolean paused, AtomicLong lastFrame, Context context, Function1 onScanned, Function0 onCameraError) {
        mode = 1;
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.onBound = onBound;
        this.previewView = previewView;
        this.executor = analysisExecutor;
        this.adHolder = reader;
        this.enabledFlag = paused;
        this.counter = lastFrame;
        this.context = context;
        this.onFailure = onScanned;
        this.onError = onCameraError;
    }

    /**
     * Stores the splash state in fields named for the camera path, for example splashFinished in
     * cameraProviderFuture and the activity in onError. run() casts them back in the order
     * runSplash expects.
     */
    public SplashTask(BooleanStateAction onFinish, AdMode adMode, Ref.BooleanRef splashFinished, Ref.BooleanRef ylhDone, Ref.BooleanRef csjDone, Ref.ObjectRef ylhSplashAd, Ref.ObjectRef ylhSplashEcpm, Ref.ObjectRef csjSplashAd, Ref.ObjectRef csjSplashEcpm, Activity activity, FrameLayout viewGroup) {
        mode = 0;
        this.cameraProviderFuture = splashFinished;
        this.previewView = adMode;
        this.executor = ylhSplashAd;
        this.adHolder = ylhSplashEcpm;
        this.enabledFlag = csjSplashAd;
        this.counter = csjSplashEcpm;
        this.lifecycleOwner = ylhDone;
        this.onBound = csjDone;
        this.context = onFinish;
        this.onFailure = viewGroup;
        this.onError = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object onError = this.onError;
        Object onFailure = this.onFailure;
        Object context = this.context;
        Object counter = this.counter;
        Object enabledFlag = this.enabledFlag;
        Object adHolder = this.adHolder;
        Object executor = this.executor;
        Object previewView = this.previewView;
        Object onBound = this.onBound;
        Object lifecycleOwner = this.lifecycleOwner;
        Object cameraProviderFuture = this.cameraProviderFuture;
        switch (mode) {
            case 0:
                // The fields are read in runSplash argument order: splashFinished, adMode,
                // ylhSplashAd, ylhSplashEcpm, csjSplashAd, csjSplashEcpm, ylhDone, csjDone,
                // onFinish, viewGroup, activity.
                DualAdManager.runSplash((Ref.BooleanRef) cameraProviderFuture, (AdMode) previewView, (Ref.ObjectRef) executor, (Ref.ObjectRef) adHolder, (Ref.ObjectRef) enabledFlag, (Ref.ObjectRef) counter, (Ref.BooleanRef) lifecycleOwner, (Ref.BooleanRef) onBound, (BooleanStateAction) context, (FrameLayout) onFailure, (Activity) onError, true);
                return;
            default:
                // These casts assume the mode 1 constructor. A mode 0 instance always takes the
                // case above instead.
                E.b_2 cameraProviderFuture2 = (E.b_2) cameraProviderFuture;
                androidx.lifecycle.t_2 lifecycleOwner2 = (androidx.lifecycle.t_2) lifecycleOwner;
                Function1 onBoundCallback = (Function1) onBound;
                P.k_2 cameraView = (P.k_2) previewView;
                ExecutorService analysisExecutor = (ExecutorService) executor;
                MultiFormatReader reader = (MultiFormatReader) adHolder;
                AtomicBoolean paused = (AtomicBoolean) enabledFlag;
                AtomicLong lastFrame = (AtomicLong) counter;
                Context appContext = (Context) context;
                Function1 onScanned = (Function1) onFailure;
                Object bindCameraToLifecycle;
                try {
                    O.d_2 cameraProvider = (O.d_2) cameraProviderFuture2.get();
                    j0_2 previewOptions = new N.e_2(6).b;
                    q0 previewConfig = new q0(p0.o(previewOptions));
                    a0_2.s(previewConfig);
                    X_2 preview = new X_2(previewConfig);
                    preview.p = X_2.w;
                    preview.C(cameraView.getSurfaceProvider());
                    j0_2 analysisOptions = new N.e_2(4).b;
                    analysisOptions.v(B.X_2.b, 0);
                    B.X_2 analysisConfig = new B.X_2(p0.o(analysisOptions));
                    a0_2.s(analysisConfig);
                    A_2 imageAnalysis = new A_2(analysisConfig);
                    // The analyzer receives the same paused and lastFrame objects the caller
                    // passed in, so the caller and the analyzer share one paused flag and one
                    // last-frame value.
                    imageAnalysis.D(analysisExecutor, new ScreenState(reader, paused, lastFrame, appContext, onScanned));
                    // Unbind everything before binding the new use cases
                    Trace.beginSection(a.a_2.a0("CX:unbindAll"));
                    try {
                        D.l_2.r();
                        O.d_2.b(cameraProvider, 0);
                        cameraProvider.c.R();
                    } finally {
                        // endSection sits in finally, so the trace section is closed even when
                        // unbinding throws; that throw still reaches the outer catch.
                        Trace.endSection();
                    }
                    o_2 backCamera = o_2.c;
                    // Reached only when every step above succeeded. The bind result goes to
                    // onBoundCallback.
                    onBoundCallback.invoke(cameraProvider.c(lifecycleOwner2, backCamera, preview, imageAnalysis));
                    bindCameraToLifecycle = y_2.a;
                } catch (Throwable e) {
                    // A throw from onBoundCallback itself is also caught here, so onError can run
                    // after a bind result has already been reported.
                    bindCameraToLifecycle = s4.a_2.b(e);
                }
                if (s4.l_2.a(bindCameraToLifecycle) != null) {
                    ((Function0) onError).invoke();
                }
                return;
        }
    }
}
