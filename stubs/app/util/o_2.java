package app.util;

/** Stand-in for CameraX's CameraSelector under its R8 name: c is DEFAULT_BACK_CAMERA (the stand-in camera is a back camera). */
public final class o_2 {
    public static final o_2 c = new o_2(1);

    /** The lens facing: 1 back. */
    public final int lensFacing;

    private o_2(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
