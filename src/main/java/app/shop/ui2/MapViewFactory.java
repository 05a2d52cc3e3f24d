/*
 * Given a Context, builds the camera preview view, returns it at once, and leaves the rest of the
 * setup to finish later. It takes the shared provider from O.d_2.g, creating it under a lock only
 * when none exists yet. It then derives a second future from that provider with E.i.f. That
 * future's a method receives the main-thread executor and a SplashTask that holds the preview
 * view, the context and every captured field.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.google.zxing.MultiFormatReader;
import android.content.Context;

import ads.SplashTask;
import app.util.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class MapViewFactory implements Function1 {
    public final androidx.lifecycle.t_2 lifecycleOwner;
    public final Function1 onRefresh;
    public final ExecutorService executor;
    public final MultiFormatReader repository;
    public final AtomicBoolean loading;
    public final AtomicLong lastUpdate;
    public final Function1 onClick;
    public final Function0 onResult;

    public MapViewFactory(androidx.lifecycle.t_2 lifecycleOwner, Function1 onRefresh, ExecutorService executor, MultiFormatReader repository, AtomicBoolean loading, AtomicLong lastUpdate, Function1 onClick, Function0 onResult) {
        this.lifecycleOwner = lifecycleOwner;
        this.onRefresh = onRefresh;
        this.executor = executor;
        this.repository = repository;
        this.loading = loading;
        this.lastUpdate = lastUpdate;
        this.onClick = onClick;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        // The fields are copied into locals first, and these locals are exactly what SplashTask
        // receives below.
        androidx.lifecycle.t_2 owner = this.lifecycleOwner;
        Function1 refresh = this.onRefresh;
        ExecutorService exec = this.executor;
        MultiFormatReader repo = this.repository;
        AtomicBoolean isLoading = this.loading;
        AtomicLong updated = this.lastUpdate;
        Function1 click = this.onClick;
        Function0 result = this.onResult;

        Context context = (Context) obj;
        G4.k_2.e(context, "ctx");
        P.k_2 previewView = new P.k_2(context);
        previewView.setScaleType(P.i.FILL_CENTER);

        // Obtain the shared provider, starting its initialization on first use
        O.d_2 instance = O.d_2.g;
        I1.l_2 provider;
        // Holding the lock on a_4 makes the read of b and its assignment one step, so concurrent
        // callers end up with a single provider. Later calls reuse it, and the context they pass
        // is not used to build another.
        synchronized (instance.a_4) {
            provider = instance.b;
            if (provider == null) {
                z.r_2 helper = new z.r_2(context);
                provider = a1.c_2.D(new A.k_2(instance, 2, helper));
                instance.b = provider;
            }
        }

        G0.g_2 contextLambda = new G0.g_2(6, context);
        A.e_2 transformLambda = new A.e_2(5, contextLambda);
        D.a_2 executorHolder = AppUtils.getSharedInstance();
        E.b_2 future = E.i.f(provider, new A.l_2(3, transformLambda), executorHolder);

        SplashTask task = new SplashTask(future, owner, refresh, previewView, exec, repo, isLoading, updated, context, click, result);
        future.a(AppUtils.getMainThreadExecutor(context), task);
        // The view is returned right after the task is handed over; this method does not wait for
        // the future.
        return previewView;
    }
}
