package O;

import java.util.Arrays;

/**
 * Stand-in for CameraX's ProcessCameraProvider under its R8 name. g is the app's instance; a_4
 * the lock of its initialisation and b the future of it (set by getInstance, inlined in the app);
 * c the repository of bound cameras (R() unbindAll); b(provider, mode) is
 * setCameraOperatingMode; c(owner, selector, useCases...) is bindToLifecycle, which binds the
 * use cases to the stand-in back camera (cameracore.Camera) and returns it.
 */
public final class d_2 {
    public static final d_2 g = new d_2();

    public final Object a_4 = new Object();
    public I1.l_2 b;
    public final Cameras c = new Cameras();
    private z.r_2 cameraX;

    private d_2() {
    }

    /** The initialised CameraX goes in (getInstance's transform). */
    public void setCameraX(z.r_2 cameraX) {
        this.cameraX = cameraX;
    }

    /** setCameraOperatingMode: the stand-in has one camera, so every mode is the single-camera one. */
    public static void b(d_2 provider, int mode) {
    }

    public cameracore.Camera c(androidx.lifecycle.t_2 owner, app.util.o_2 selector, cameracore.UseCase... useCases) {
        D.l_2.r();
        if (cameraX == null) {
            throw new IllegalStateException("CameraX is not initialized.");
        }
        if (selector != app.util.o_2.c) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        return cameracore.Camera.bind(owner, Arrays.asList(useCases));
    }

    /** The repository of the cameras bound to lifecycles. */
    public static final class Cameras {
        public void R() {
            D.l_2.r();
            cameracore.Camera.unbindAll();
        }
    }
}
