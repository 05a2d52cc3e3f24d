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

/**
 * Runnable with two behaviours chosen by mode. Mode 0 forwards stored splash state to
 * DualAdManager.runSplash with the final flag true. Mode 1 builds a preview and an analysis use
 * case and binds them to a lifecycle owner. Field names match neither mode's values, so run()
 * depends on each constructor's exact slot layout.
 */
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
    public final int mode;
    public final Object executor;

    /**
     * Mode 1 constructor. run() calls get() on cameraProviderFuture, and any throw from there
     * onward ends in buildAndBind2 instead.
     */
    public SplashTask(E.b_2 cameraProviderFuture, androidx.lifecycle.t_2 lifecycleOwner, Function1 buildAndBind, P.k_2 previewView, ExecutorService cpuExecutor, MultiFormatReader rotationSupplier, AtomicBoolean torchState, AtomicLong analyzedFrames, Context context, Function1 onScanned, Function0 buildAndBind2) {
        mode = 1;
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.onBound = buildAndBind;
        this.previewView = previewView;
        this.executor = cpuExecutor;
        this.adHolder = rotationSupplier;
        this.enabledFlag = torchState;
        this.counter = analyzedFrames;
        this.context = context;
        this.onFailure = onScanned;
        this.onError = buildAndBind2;
    }

    /**
     * Mode 0 constructor. Its argument order differs from runSplash's, and the casts in run() put
     * the values back in order.
     */
    public SplashTask(BooleanStateAction buildAndBind, AdMode btnText, Ref.BooleanRef lbNormalVideoCallback, Ref.BooleanRef lbFixedVideoCallback, Ref.BooleanRef fullVideoCallback, Ref.ObjectRef savePicture, Ref.ObjectRef initPlayer, Ref.ObjectRef lbHitButton, Ref.ObjectRef customDialog, Activity Callback, FrameLayout jobs) {
        mode = 0;
        this.cameraProviderFuture = lbNormalVideoCallback;
        this.previewView = btnText;
        this.executor = savePicture;
        this.adHolder = initPlayer;
        this.enabledFlag = lbHitButton;
        this.counter = customDialog;
        this.lifecycleOwner = lbFixedVideoCallback;
        this.onBound = fullVideoCallback;
        this.context = buildAndBind;
        this.onFailure = jobs;
        this.onError = Callback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object callback = this.onError;
        Object onError = this.onFailure;
        Object onFailure = this.context;
        Object enabledFlag = this.counter;
        Object executor = this.enabledFlag;
        Object broadcastStateChanges = this.adHolder;
        Object cpuExecutor = this.executor;
        Object context = this.previewView;
        Object onBound = this.onBound;
        Object lifecycleOwner = this.lifecycleOwner;
        Object cameraProviderFuture = this.cameraProviderFuture;
        // Every cast must mirror the constructor that filled the slot. A mismatch surfaces only as
        // a ClassCastException when run() executes.
        switch (mode) {
            case 0:
                DualAdManager.runSplash((Ref.BooleanRef) cameraProviderFuture, (AdMode) context, (Ref.ObjectRef) cpuExecutor, (Ref.ObjectRef) broadcastStateChanges, (Ref.ObjectRef) executor, (Ref.ObjectRef) enabledFlag, (Ref.BooleanRef) lifecycleOwner, (Ref.BooleanRef) onBound, (BooleanStateAction) onFailure, (FrameLayout) onError, (Activity) callback, true);
                return;
            default:
                E.b_2 cameraProviderFuture2 = (E.b_2) cameraProviderFuture;
                androidx.lifecycle.t_2 lifecycleOwner2 = (androidx.lifecycle.t_2) lifecycleOwner;
                Function1 buildAndBind = (Function1) onBound;
                P.k_2 cameraPreviewAfterBuilding = (P.k_2) context;
                ExecutorService imageAnalyzer = (ExecutorService) cpuExecutor;
                MultiFormatReader imageCapture = (MultiFormatReader) broadcastStateChanges;
                AtomicBoolean videoCapture = (AtomicBoolean) executor;
                AtomicLong rotationSupplier = (AtomicLong) enabledFlag;
                Context buildAndBind2 = (Context) onFailure;
                Function1 context2 = (Function1) onError;
                Object bindCameraToLifecycle;
                try {
                    O.d_2 buildAndBindUseCases = (O.d_2) cameraProviderFuture2.get();
                    j0_2 previewOptions = new N.e_2(6).b;
                    q0 previewConfig = new q0(p0.o(previewOptions));
                    a0_2.s(previewConfig);
                    X_2 fragmentContainerView = new X_2(previewConfig);
                    fragmentContainerView.p = X_2.w;
                    fragmentContainerView.C(cameraPreviewAfterBuilding.getSurfaceProvider());
                    j0_2 analysisOptions = new N.e_2(4).b;
                    analysisOptions.v(B.X_2.b, 0);
                    B.X_2 analysisConfig = new B.X_2(p0.o(analysisOptions));
                    a0_2.s(analysisConfig);
                    A_2 imageAnalysis = new A_2(analysisConfig);
                    imageAnalysis.D(imageAnalyzer, new ScreenState(imageCapture, videoCapture, rotationSupplier, buildAndBind2, context2));
                    // Unbind everything before binding the new use cases
                    Trace.beginSection(a.a_2.a0("CX:unbindAll"));
                    // The trace section closes in finally, so a throw while unbinding cannot leave
                    // it open.
                    try {
                        D.l_2.r();
                        O.d_2.b(buildAndBindUseCases, 0);
                        buildAndBindUseCases.c.R();
                    } finally {
                        Trace.endSection();
                    }
                    o_2 all = o_2.c;
                    // Reached only when every step above succeeded. The bind result goes to
                    // buildAndBind.
                    buildAndBind.invoke(buildAndBindUseCases.c(lifecycleOwner2, all, fragmentContainerView, imageAnalysis));
                    Object bindCameraToLifecycle2 = y_2.a;
                    bindCameraToLifecycle = bindCameraToLifecycle2;
                } catch (Throwable e) {
                    bindCameraToLifecycle = s4.a_2.b(e);
                }
                // The error callback takes no argument, so the failure detail is dropped here.
                if (s4.l_2.a(bindCameraToLifecycle) != null) {
                    ((Function0) callback).invoke();
                }
                return;
        }
    }
}
