package cameracore;

import android.graphics.Bitmap;

/** Stand-in for CameraX's UseCase: what a bound camera hands its frames to (Preview and ImageAnalysis extend it). */
public abstract class UseCase {
    /** The use case's configuration, as its builder made it. */
    protected final Object config;

    protected UseCase(Object config) {
        this.config = config;
    }

    /** A frame of the camera, on the main thread. */
    protected abstract void onFrame(Bitmap frame);

    /** The camera let the use case go. */
    protected void onUnbound() {
    }
}
