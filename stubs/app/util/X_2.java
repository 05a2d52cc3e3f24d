package app.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's Preview use case under its R8 name: new X_2(config); C(provider) is
 * setSurfaceProvider, which shows the frames on p, the surface provider's executor (w, the main
 * thread, unless set).
 */
public final class X_2 extends cameracore.UseCase {
    /** DEFAULT_SURFACE_PROVIDER_EXECUTOR: the main thread. */
    public static final Executor w = command -> new Handler(Looper.getMainLooper()).post(command);

    public Executor p = w;
    private volatile SurfaceProvider provider;

    public X_2(B.q0 config) {
        super(config);
    }

    public void C(SurfaceProvider surfaceProvider) {
        provider = surfaceProvider;
    }

    @Override
    protected void onFrame(Bitmap frame) {
        SurfaceProvider target = provider;
        if (target != null) {
            p.execute(() -> target.show(frame));
        }
    }

    @Override
    protected void onUnbound() {
        SurfaceProvider target = provider;
        if (target != null) {
            p.execute(() -> target.show(null));
        }
    }

    /** Preview.SurfaceProvider: where the preview goes (a PreviewView's); show(null) clears it. */
    public interface SurfaceProvider {
        void show(Bitmap frame);
    }
}
