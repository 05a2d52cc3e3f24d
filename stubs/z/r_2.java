package z;

import android.content.Context;

/**
 * Stand-in for CameraX's CameraX (the camera system of an app) under its R8 name: made for a
 * context; it has the one stand-in back camera (cameracore.Camera), so it is ready at once.
 */
public final class r_2 {
    public final Context context;

    public r_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
