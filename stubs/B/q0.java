package B;

/** Stand-in for CameraX's PreviewConfig under its R8 name. */
public final class q0 implements a0_2 {
    public final p0 options;

    public q0(p0 options) {
        this.options = options;
    }
}
