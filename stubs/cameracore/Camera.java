package cameracore;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's back camera as CameraX binds it (androidx.camera.core.Camera with its
 * torch control). What the camera sees is a Bitmap, the scene: setScene sets it (a test or the
 * start command shows the camera a QR code this way; null shows it nothing). While use cases are
 * bound and their lifecycle owner is started, the camera takes a frame of the scene every
 * FRAME_MS on the main looper and hands it to each use case: the Preview shows it, the
 * ImageAnalysis passes it to its analyzer on the analyzer's executor.
 */
public final class Camera {
    /** The time between two frames. */
    public static final long FRAME_MS = 100;

    private static volatile Bitmap scene;
    private static Camera bound;

    private final LifecycleOwner owner;
    private final List<UseCase> useCases = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::frame;
    private final LifecycleEventObserver observer = (source, event) -> onLifecycleEvent(event);
    private volatile boolean torch;
    private boolean running;

    private Camera(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** What the back camera sees from now on (null: nothing, no frames). */
    public static void setScene(Bitmap bitmap) {
        scene = bitmap;
    }

    /** The camera bound to a lifecycle now, or null. */
    public static synchronized Camera current() {
        return bound;
    }

    /** CameraControl.enableTorch: the torch of the bound camera on or off. */
    public void enableTorch(boolean on) {
        torch = on;
    }

    /** CameraInfo.getTorchState: whether the torch is on. */
    public boolean isTorchOn() {
        return torch;
    }

    /** Binds use cases to owner's lifecycle (on the main thread); a camera of another owner is unbound first. */
    public static synchronized Camera bind(LifecycleOwner owner, List<UseCase> cases) {
        if (bound == null || bound.owner != owner) {
            unbindAll();
            bound = new Camera(owner);
            owner.getLifecycle().addObserver(bound.observer);
        }
        for (UseCase useCase : cases) {
            if (!bound.useCases.contains(useCase)) {
                bound.useCases.add(useCase);
            }
        }
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            bound.start();
        }
        return bound;
    }

    /** Unbinds every use case (on the main thread): the frames stop and the torch goes off. */
    public static synchronized void unbindAll() {
        Camera camera = bound;
        if (camera == null) {
            return;
        }
        bound = null;
        camera.stop();
        camera.torch = false;
        camera.owner.getLifecycle().removeObserver(camera.observer);
        for (UseCase useCase : camera.useCases) {
            useCase.onUnbound();
        }
        camera.useCases.clear();
    }

    private void onLifecycleEvent(Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            start();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            synchronized (Camera.class) {
                if (bound == this) {
                    unbindAll();
                }
            }
        }
    }

    private void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, FRAME_MS);
        }
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void frame() {
        if (!running) {
            return;
        }
        Bitmap frame = scene;
        if (frame != null) {
            for (UseCase useCase : new ArrayList<>(useCases)) {
                useCase.onFrame(frame);
            }
        }
        handler.postDelayed(tick, FRAME_MS);
    }
}
